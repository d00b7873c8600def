package com.fenronor.jedai.core.repository.location;

import android.location.Location;
import android.util.Pair;

import androidx.annotation.Keep;

/** The stored location history. */
@Keep
public interface LocationHistory {
    /** Newest stored location matching the SQL selection (null: any), as (row id, location); null when none. */
    Pair<Long, Location> getLatestLocation(String selection, String[] selectionArgs);
}
