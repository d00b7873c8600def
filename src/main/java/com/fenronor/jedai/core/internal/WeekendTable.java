package com.fenronor.jedai.core.internal;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Weekend days by country (ISO 3166 code) where they differ from Saturday-Sunday, as
 * {@code {weekendBegin, weekendEnd}} in {@link Calendar} day constants (the CLDR week data). Read by
 * {@link com.fenronor.jedai.core.common.JedAIWeekData} before API 24, where ICU's week data is not available;
 * a country missing here has the Saturday-Sunday weekend.
 */
public final class WeekendTable {

    public static final Map<String, int[]> BY_COUNTRY;

    static {
        Map<String, int[]> table = new HashMap<>();
        // Thursday-Friday
        put(table, Calendar.THURSDAY, Calendar.FRIDAY, "AF");
        // Friday only
        put(table, Calendar.FRIDAY, Calendar.FRIDAY, "IR");
        // Friday-Saturday
        put(table, Calendar.FRIDAY, Calendar.SATURDAY,
                "AE", "BH", "DZ", "EG", "IL", "IQ", "JO", "KW", "LY", "OM", "QA", "SA", "SD", "SY", "YE");
        // Sunday only
        put(table, Calendar.SUNDAY, Calendar.SUNDAY, "IN", "UG");
        BY_COUNTRY = Collections.unmodifiableMap(table);
    }

    private WeekendTable() {
    }

    private static void put(Map<String, int[]> table, int begin, int end, String... countries) {
        for (String country : countries) {
            table.put(country, new int[]{begin, end});
        }
    }
}
