package com.fenronor.jedai.common.poi.config;

/**
 * PoiCacheEvictionPolicy enum allows the configuration to select different
 * cache policies
 *
 */
public enum PoiCacheEvictionPolicy {
    EVICT_IMMED (0),
    EVICT_NEVER (Long.MAX_VALUE),
    EVICT_AFTER_ONE_DAY(24*60*60*1000),
    //24hours *60min *60sec*1000milliseconds
    EVICT_AFTER_ONE_WEEK(24*60*60*1000*7),
    //24h*60min*60sec*1000millisec*7days
    EVICT_AFTER30_DAYS(24L*60*60*1000*30);
    //24h*60min*60sec*1000millisec*30days

    private final long mValue;

    PoiCacheEvictionPolicy(long value) {
        this.mValue = value;
    }

    /**
     * Looks up an eviction policy by its name.
     * @return the matching PoiCacheEvictionPolicy, or null if none matches.
     */
    public static PoiCacheEvictionPolicy safeValueOf(String type) {
        for (PoiCacheEvictionPolicy en : values()) {
            if (en.name().equals(type)) return en;
        }
        return null;
    }

    public long getValue() {
        return mValue;
    }
}
