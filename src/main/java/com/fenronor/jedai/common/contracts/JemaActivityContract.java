/*
 * Defines the JemaActivity table, its projection and cursor positions, and the SQL for two schema
 * versions, numbered 55 and 59, of both the table and a V_JemaActivity view. The 59 forms add the
 * ExtraState column, and the view also gains a local date. CREATE_INDEXES holds one entry from
 * Utils.getCreateIndexesQuery for each of four columns.
 */
package com.fenronor.jedai.common.contracts;

import android.provider.BaseColumns;

public class JemaActivityContract implements BaseColumns {

    public static final String TABLE_NAME = "JemaActivity";

    public static final String COLUMN_TIMESTAMP = "Timestamp";
    public static final String COLUMN_TIMESTAMP_LOCAL = "TimestampLocal";
    public static final String COLUMN_ACTIVITY_TYPE = "ActivityType";
    public static final String COLUMN_CAMPAIGN_IDENTIFIER = "CampaignIdentifier";
    public static final String COLUMN_CAMPAIGN_EXTRA_STATE = "ExtraState";

    public static final String[] PROJECTION_ALL = {
            _ID, COLUMN_TIMESTAMP, COLUMN_TIMESTAMP_LOCAL, COLUMN_ACTIVITY_TYPE, COLUMN_CAMPAIGN_IDENTIFIER, COLUMN_CAMPAIGN_EXTRA_STATE
    };

    public static final int COLUMN_ID_ID = 0;
    public static final int COLUMN_ID_TIMESTAMP = 1;
    public static final int COLUMN_ID_TIMESTAMP_LOCAL = 2;
    public static final int COLUMN_ID_ACTIVITY_TYPE = 3;
    public static final int COLUMN_ID_CAMPAIGN_IDENTIFIER = 4;
    public static final int COLUMN_ID_CAMPAIGN_EXTRA_STATE = 5;

    /**
     * Timestamp is divided by 1000 before datetime(...,'unixepoch'), so the stored value is taken
     * as milliseconds. Integer division drops the remainder, so 1500 becomes 1 and shows as
     * 1970-01-01 00:00:01. Every fragment starts with spaces, which keeps the joined SQL valid.
     */
    public static final String CREATE_VIEW_55 = "CREATE VIEW IF NOT EXISTS V_JemaActivity AS" +
            "    SELECT ja._id AS Id," +
            "       datetime((ja.Timestamp)/1000,'unixepoch') AS Date," +
            "       ja.ActivityType," +
            "       ja.CampaignIdentifier" +
            "    FROM  JemaActivity AS ja" +
            "    ORDER BY Id";

    /**
     * Because of IF NOT EXISTS, running this while a view from CREATE_VIEW_55 exists leaves the
     * older view and its columns in place.
     */
    public static final String CREATE_VIEW_59 = "CREATE VIEW IF NOT EXISTS V_JemaActivity AS" +
            "    SELECT ja._id AS Id," +
            "       datetime((ja.Timestamp)/1000,'unixepoch') AS Date," +
            "       datetime((ja.TimestampLocal)/1000,'unixepoch') AS DateLocal, " +
            "       ja.ActivityType," +
            "       ja.CampaignIdentifier, " +
            "       ja.ExtraState" +
            "    FROM  JemaActivity AS ja" +
            "    ORDER BY Id";

    /**
     * Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid alias, so an insert without
     * an id gets one assigned; only the 59 form has the ExtraState column that PROJECTION_ALL
     * names.
     */
    public static final String CREATE_TABLE_55 = "CREATE TABLE IF NOT EXISTS JemaActivity(" + JemaActivityContract._ID + " INTEGER PRIMARY KEY, " + JemaActivityContract.COLUMN_TIMESTAMP + " INTEGER, " + JemaActivityContract.COLUMN_TIMESTAMP_LOCAL + " INTEGER, " + JemaActivityContract.COLUMN_ACTIVITY_TYPE + " TEXT, " + JemaActivityContract.COLUMN_CAMPAIGN_IDENTIFIER + " TEXT)";
    public static final String CREATE_TABLE_59 = "CREATE TABLE IF NOT EXISTS JemaActivity(" + JemaActivityContract._ID + " INTEGER PRIMARY KEY, " + JemaActivityContract.COLUMN_TIMESTAMP + " INTEGER, " + JemaActivityContract.COLUMN_TIMESTAMP_LOCAL + " INTEGER, " + JemaActivityContract.COLUMN_ACTIVITY_TYPE + " TEXT, " + JemaActivityContract.COLUMN_CAMPAIGN_IDENTIFIER + " TEXT, " + JemaActivityContract.COLUMN_CAMPAIGN_EXTRA_STATE + " TEXT)";
    public static final String[] CREATE_INDEXES = new String[]{Utils.getCreateIndexesQuery(TABLE_NAME, COLUMN_TIMESTAMP),
            Utils.getCreateIndexesQuery(TABLE_NAME, COLUMN_TIMESTAMP_LOCAL),
            Utils.getCreateIndexesQuery(TABLE_NAME, COLUMN_ACTIVITY_TYPE),
            Utils.getCreateIndexesQuery(TABLE_NAME, COLUMN_CAMPAIGN_IDENTIFIER)};
}
