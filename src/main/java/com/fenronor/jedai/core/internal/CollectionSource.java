package com.fenronor.jedai.core.internal;

import android.content.ContentValues;

import com.fenronor.jedai.common.contracts.PoiContract;
import com.fenronor.jedai.common.contracts.VisitContract;
import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.common.visit.Visit;

import java.util.List;

/** The visits the sensing task records, in the Visit table (the dev tools' VisitMonitor). */
public final class CollectionSource implements VisitMonitor {
    private final JedAiDatabaseHelper helper;

    public CollectionSource(JedAiDatabaseHelper helper) {
        this.helper = helper;
    }

    /** the newest visit, open or not */
    public VisitRecord current() {
        return first("SELECT " + String.join(", ", VisitContract.PROJECTION_ALL) + " FROM " + VisitContract.TABLE_NAME
                + " ORDER BY " + VisitContract.COLUMN_ENTER_TIMESTAMP + " DESC LIMIT 1", new String[0]);
    }

    /** the visit in progress (no exit time yet), or null */
    @Override
    public Visit getVisit() {
        VisitRecord visit = current();
        return visit != null && visit.getExitDateTime() == 0L ? visit : null;
    }

    @Override
    public void clearVisits() {
        helper.delete(VisitContract.TABLE_NAME, null, null);
    }

    public VisitRecord visitFor(long visitId) {
        return first("SELECT " + String.join(", ", VisitContract.PROJECTION_ALL) + " FROM " + VisitContract.TABLE_NAME
                + " WHERE " + VisitContract._ID + " = ?", new String[]{String.valueOf(visitId)});
    }

    private VisitRecord first(String sql, String[] args) {
        List<VisitRecord> rows = helper.query(sql, args, cursor -> {
            VisitRecord visit = new VisitRecord();
            visit.restore(cursor, null);
            return visit;
        });
        return rows.isEmpty() ? null : rows.get(0);
    }

    public void insert(VisitRecord visit) {
        visit.setId(helper.insert(VisitContract.TABLE_NAME, visit.toContentValues()));
    }

    public void close(VisitRecord visit, long exitDateTime, long exitDateTimeLocal) {
        visit.setExit(exitDateTime, exitDateTimeLocal);
        helper.update(VisitContract.TABLE_NAME, VisitContract._ID + " = ?", new String[]{String.valueOf(visit.getId())},
                visit.toContentValues());
    }

    /**
     * Attaches a POI to a visit (the Visit table has no column for whether the user verified it); a POI not stored yet
     * is first kept in the visited POIs (once an algorithm type and POI id).
     */
    public void markPoi(long visitId, Poi poi, boolean verified) {
        if (poi.getId() == 0L) {
            helper.insert(PoiContract.TABLE_NAME, poi.toContentValues());
            poi.setId(helper.query("SELECT " + PoiContract._ID + " FROM " + PoiContract.TABLE_NAME + " WHERE "
                            + PoiContract.COLUMN_ALGORITHM_TYPE + " = ? AND " + PoiContract.COLUMN_POI_ID + " = ?",
                    new String[]{String.valueOf(poi.getAlgorithmType()), poi.getPoiId()}, cursor -> cursor.getLong(0)).get(0));
        }
        ContentValues values = new ContentValues();
        values.put(VisitContract.COLUMN_POI_ID, poi.getId());
        values.put(VisitContract.COLUMN_POI_ALOGRITHM_TYPE, poi.getAlgorithmType());
        helper.update(VisitContract.TABLE_NAME, VisitContract._ID + " = ?", new String[]{String.valueOf(visitId)}, values);
    }

    /** Detaches a POI from every visit it was attached to; true if there was one. */
    public boolean removePoi(Poi poi) {
        ContentValues values = new ContentValues();
        values.put(VisitContract.COLUMN_POI_ID, 0L);
        return helper.update(VisitContract.TABLE_NAME, VisitContract.COLUMN_POI_ID + " = ?",
                new String[]{String.valueOf(poi.getId())}, values) > 0;
    }
}
