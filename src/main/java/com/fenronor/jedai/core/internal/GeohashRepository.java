package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

/**
 * The store of the radius kept for each location-history key (NameBytes reads it; GeohashBytesFactory builds it
 * over the database helper). How a radius is kept is not shown by any caller.
 */
public abstract class GeohashRepository {

    protected final JedAiDatabaseHelper databaseHelper;

    protected GeohashRepository(JedAiDatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    public abstract RadiusInfo getRadius(String key);
}
