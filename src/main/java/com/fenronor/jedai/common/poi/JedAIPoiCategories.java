/*
 * Lists the supported point-of-interest category names as public String constants. There are
 * nineteen, in alphabetical order from ART to WELLNESS. Each value is the lowercase form of its
 * field name, with words separated by underscores; for example, PET_LIFE is "pet_life". The class
 * holds no state or methods, so callers compare or store these strings directly. Changing a value
 * therefore changes which stored strings match it.
 */
package com.fenronor.jedai.common.poi;

/**
 * Supported categories of {@link JedAIPoiTypes} defined by {@link JedAITypesToJedAICategoriesMapping}
 */
public class JedAIPoiCategories {

    public static final String ART = "art";
    public static final String EDUCATION = "education";
    public static final String ENTERTAINMENT = "entertainment";
    public static final String FINANCIAL_SERVICES = "financial_services";
    public static final String FOOD = "food";
    public static final String GOVERNMENT = "government";
    public static final String MEDICAL = "medical";
    public static final String OTHER = "other";
    public static final String OUTDOOR = "outdoor";
    public static final String PERSONAL = "personal";
    public static final String PET_LIFE = "pet_life";
    public static final String PROFESSIONAL = "professional";
    public static final String RELIGION = "religion";
    public static final String SERVICE = "service";
    public static final String SHOPPING = "shopping";
    public static final String SPORT = "sport";
    public static final String TRANSPORT = "transport";
    public static final String TRAVEL = "travel";
    public static final String WELLNESS = "wellness";
}
