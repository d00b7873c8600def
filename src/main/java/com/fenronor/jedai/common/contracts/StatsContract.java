/*
 * Describes the SQLite Stats table, where each row holds a named value as text, real or integer,
 * plus optional index keys, timestamps and a time range. Several CREATE TABLE and CREATE VIEW
 * statements give different layouts of the same table and of the V_Stats view. Each uses IF NOT
 * EXISTS, so none of them alters a table or view that already exists. The column-name constants,
 * PROJECTION_ALL and the COLUMN_ID_* positions must stay in the same order.
 */
package com.fenronor.jedai.common.contracts;

import static com.fenronor.jedai.common.contracts.Utils.getCreateIndexesQuery;

public class StatsContract {
    public static final String TABLE_NAME = "Stats";

    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_TIMESTAMP = "Timestamp";
    public static final String COLUMN_TIMESTAMP_LOCAL = "TimestampLocal";
    public static final String COLUMN_INDEX1 = "Index1";
    public static final String COLUMN_INDEX2 = "Index2";
    public static final String COLUMN_STRING_VALUE = "StringValue";
    public static final String COLUMN_DECIMAL_VALUE = "DecimalValue";
    public static final String COLUMN_INTEGER_VALUE = "IntegerValue";
    public static final String COLUMN_TIME_RANGE = "TimeRange";
    public static final String COLUMN_TIME_RANGE_FROM = "TimeRangeFrom";
    public static final String COLUMN_TIME_RANGE_TO = "TimeRangeTo";
    public static final String COLUMN_STATUS = "Status";

    /**
     * Zero-based positions in PROJECTION_ALL, so column 0 of a cursor queried with that projection
     * is Name; reordering PROJECTION_ALL without renumbering these makes reads return the wrong
     * column.
     */
    public static final int COLUMN_ID_NAME = 0;
    public static final int COLUMN_ID_INDEX1 = 1;
    public static final int COLUMN_ID_INDEX2 = 2;
    public static final int COLUMN_ID_TIME_RANGE = 3;
    public static final int COLUMN_ID_TIME_RANGE_FROM = 4;
    public static final int COLUMN_ID_TIME_RANGE_TO = 5;
    public static final int COLUMN_ID_TIMESTAMP = 6;
    public static final int COLUMN_ID_TIMESTAMP_LOCAL = 7;
    public static final int COLUMN_ID_STRING_VALUE = 8;
    public static final int COLUMN_ID_DECIMAL_VALUE = 9;
    public static final int COLUMN_ID_INTEGER_VALUE = 10;
    public static final int COLUMN_ID_STATUS_VALUE = 11;

    /**
     * Name is the primary key here, so the table holds at most one row per name and a second
     * insert with the same name violates the constraint unless a conflict strategy is given; there
     * are no time range or Status columns.
     */
    public static final String CREATE_TABLE_32 =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +" (" +
            COLUMN_NAME + " TEXT PRIMARY KEY NOT NULL, " +
            COLUMN_TIMESTAMP + " INTEGER, " +
            COLUMN_TIMESTAMP_LOCAL + " INTEGER, " +
            COLUMN_INDEX1+ " TEXT, " +
            COLUMN_INDEX2+ " TEXT, " +
            COLUMN_STRING_VALUE + " TEXT, " +
            COLUMN_DECIMAL_VALUE + " REAL, " +
            COLUMN_INTEGER_VALUE + " INTEGER" +
            ")";

    /**
     * Same columns as CREATE_TABLE_32, but Name is only NOT NULL and no longer a key, so several
     * rows may share a name; the optional columns default to NULL.
     */
    public static final String CREATE_TABLE_41 =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +" (" +
                    COLUMN_NAME + " TEXT NOT NULL, " +
                    COLUMN_TIMESTAMP + " INTEGER, " +
                    COLUMN_TIMESTAMP_LOCAL + " INTEGER, " +
                    COLUMN_INDEX1 + " TEXT DEFAULT NULL, " +
                    COLUMN_INDEX2 + " TEXT DEFAULT NULL, " +
                    COLUMN_STRING_VALUE + " TEXT DEFAULT NULL, " +
                    COLUMN_DECIMAL_VALUE + " REAL DEFAULT NULL, " +
                    COLUMN_INTEGER_VALUE + " INTEGER DEFAULT NULL" +
                    ")";

    /**
     * Adds TimeRange, TimeRangeFrom and TimeRangeTo and drops every constraint, so Name may be
     * NULL or repeat; the column order equals the first eleven entries of PROJECTION_ALL.
     */
    public static final String CREATE_TABLE_48 =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + COLUMN_NAME + " Text, "
                    + COLUMN_INDEX1 + " Text, "
                    + COLUMN_INDEX2 + " Text, "
                    + COLUMN_TIME_RANGE + " Text, "
                    + COLUMN_TIME_RANGE_FROM + " INTEGER, "
                    + COLUMN_TIME_RANGE_TO + " INTEGER, "
                    + COLUMN_TIMESTAMP + " INTEGER, "
                    + COLUMN_TIMESTAMP_LOCAL + " INTEGER, "
                    + COLUMN_STRING_VALUE + " Text, "
                    + COLUMN_DECIMAL_VALUE + " REAL, "
                    + COLUMN_INTEGER_VALUE + " INTEGER) ";


    /**
     * Includes Status, so a query with this projection needs a table that has a Status column,
     * which among these statements only CREATE_TABLE_49 creates.
     */
    public static final String[] PROJECTION_ALL = {
            COLUMN_NAME,
            COLUMN_INDEX1,
            COLUMN_INDEX2,
            COLUMN_TIME_RANGE,
            COLUMN_TIME_RANGE_FROM,
            COLUMN_TIME_RANGE_TO,
            COLUMN_TIMESTAMP,
            COLUMN_TIMESTAMP_LOCAL,
            COLUMN_STRING_VALUE,
            COLUMN_DECIMAL_VALUE,
            COLUMN_INTEGER_VALUE,
            COLUMN_STATUS
    };

    /**
     * Stored timestamps are milliseconds, so they are integer-divided by 1000 before datetime(...,
     * 'unixepoch'); 1500 becomes 1 second and the fraction is lost. The local column is formatted
     * by the same rule, with no time zone modifier.
     */
    public static final String CREATE_VIEW_42 =
            "CREATE VIEW IF NOT EXISTS V_Stats AS " +
                    "   SELECT s." + StatsContract.COLUMN_NAME + ", " +
                    "   datetime((s." + StatsContract.COLUMN_TIMESTAMP + ")/1000,'unixepoch') AS Date, " +
                    "   datetime((s." + StatsContract.COLUMN_TIMESTAMP_LOCAL + ")/1000,'unixepoch') AS DateLocal, " +
                    "   s." + StatsContract.COLUMN_INDEX1 + ", " +
                    "   s." + StatsContract.COLUMN_INDEX2 + ", " +
                    "   s." + StatsContract.COLUMN_STRING_VALUE + ", " +
                    "   s." + StatsContract.COLUMN_DECIMAL_VALUE + ", " +
                    "   s." + StatsContract.COLUMN_INTEGER_VALUE + " " +
                    "   FROM " + TABLE_NAME + " AS s " +
                    "   ORDER BY Name";

    /**
     * Adds the three time range columns; TimeRangeFrom and TimeRangeTo are passed through as raw
     * integers. With IF NOT EXISTS an older V_Stats stays in place, so it must be dropped before
     * this one can take effect.
     */
    public static final String CREATE_VIEW_48 =
            "CREATE VIEW IF NOT EXISTS V_Stats AS " +
                    "SELECT s." + StatsContract.COLUMN_NAME + ", " +
                    "datetime((s." + StatsContract.COLUMN_TIMESTAMP + ")/1000,'unixepoch') AS Date, " +
                    "datetime((s." + StatsContract.COLUMN_TIMESTAMP_LOCAL + ")/1000,'unixepoch') AS DateLocal, " +
                    "s." + StatsContract.COLUMN_INDEX1 + ", " +
                    "s." + StatsContract.COLUMN_INDEX2 + ", " +
                    "s." + StatsContract.COLUMN_TIME_RANGE + ", " +
                    "s." + StatsContract.COLUMN_TIME_RANGE_FROM + ", " +
                    "s." + StatsContract.COLUMN_TIME_RANGE_TO + ", " +
                    "s." + StatsContract.COLUMN_STRING_VALUE + ", " +
                    "s." + StatsContract.COLUMN_DECIMAL_VALUE + ", " +
                    "s." + StatsContract.COLUMN_INTEGER_VALUE + " " +
                    "FROM " + TABLE_NAME + " AS s " +
                    "ORDER BY Name";

    /**
     * Needs the Status column from CREATE_TABLE_49. The two date columns come right after Name, so
     * COLUMN_ID_* positions do not fit rows read from this view.
     */
    public static final String CREATE_VIEW_49 =
            "CREATE VIEW IF NOT EXISTS V_Stats AS " +
                    "SELECT s." + StatsContract.COLUMN_NAME + ", " +
                    "datetime((s." + StatsContract.COLUMN_TIMESTAMP + ")/1000,'unixepoch') AS Date, " +
                    "datetime((s." + StatsContract.COLUMN_TIMESTAMP_LOCAL + ")/1000,'unixepoch') AS DateLocal, " +
                    "s." + StatsContract.COLUMN_INDEX1 + ", " +
                    "s." + StatsContract.COLUMN_INDEX2 + ", " +
                    "s." + StatsContract.COLUMN_TIME_RANGE + ", " +
                    "s." + StatsContract.COLUMN_TIME_RANGE_FROM + ", " +
                    "s." + StatsContract.COLUMN_TIME_RANGE_TO + ", " +
                    "s." + StatsContract.COLUMN_STRING_VALUE + ", " +
                    "s." + StatsContract.COLUMN_DECIMAL_VALUE + ", " +
                    "s." + StatsContract.COLUMN_INTEGER_VALUE + ", " +
                    "s." + StatsContract.COLUMN_STATUS + " " +
                    "FROM " + TABLE_NAME + " AS s " +
                    "ORDER BY Name";

    /**
     * The CREATE_TABLE_48 columns plus Status, which gets 1 whenever an insert leaves it out; this
     * is the only layout here whose columns match PROJECTION_ALL one to one.
     */
    public static final String CREATE_TABLE_49 =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + COLUMN_NAME + " Text, "
                    + COLUMN_INDEX1 + " Text, "
                    + COLUMN_INDEX2 + " Text, "
                    + COLUMN_TIME_RANGE + " Text, "
                    + COLUMN_TIME_RANGE_FROM + " INTEGER, "
                    + COLUMN_TIME_RANGE_TO + " INTEGER, "
                    + COLUMN_TIMESTAMP + " INTEGER, "
                    + COLUMN_TIMESTAMP_LOCAL + " INTEGER, "
                    + COLUMN_STRING_VALUE + " Text, "
                    + COLUMN_DECIMAL_VALUE + " REAL, "
                    + COLUMN_INTEGER_VALUE + " INTEGER, "
                    + COLUMN_STATUS + " INTEGER DEFAULT 1)";

    /**
     * Index names follow the pattern Stats_Name_IDX. Rerunning these does nothing, but the
     * TimeRange and Status indexes fail on a table that lacks those columns, so they must run
     * after a layout that has them.
     */
    public static final String[] CREATE_INDEXES = {
            getCreateIndexesQuery(TABLE_NAME, COLUMN_NAME),
            getCreateIndexesQuery(TABLE_NAME, COLUMN_INDEX1),
            getCreateIndexesQuery(TABLE_NAME, COLUMN_INDEX2),
            getCreateIndexesQuery(TABLE_NAME, COLUMN_TIME_RANGE),
            getCreateIndexesQuery(TABLE_NAME, COLUMN_STATUS)
    };
}
