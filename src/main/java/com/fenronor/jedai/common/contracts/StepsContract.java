/*
 * Describes the SQLite Steps table, where each row holds a step count, a distance and floors
 * ascended and descended over a start and stop interval, along with the V_Steps view, indexes and
 * a drop statement. PROJECTION_ALL and the COLUMN_ID_* positions must stay in the same order.
 */
package com.fenronor.jedai.common.contracts;

import static com.fenronor.jedai.common.contracts.Utils.getCreateIndexesQuery;

import android.provider.BaseColumns;

/**
 * Implementing BaseColumns brings in _ID, the "_id" column name that Android cursor adapters
 * expect.
 */
public class StepsContract implements BaseColumns{
	public static final String TABLE_NAME = "Steps";
	
	public static final String COLUMN_START_TIMESTAMP = "StartTimestamp";
	public static final String COLUMN_START_TIMESTAMP_LOCAL = "StartTimestampLocal";
	public static final String COLUMN_STOP_TIMESTAMP = "StopTimestamp";
	public static final String COLUMN_STOP_TIMESTAMP_LOCAL = "StopTimestampLocal";
	public static final String COLUMN_NUMBER_OF_STEPS = "NumberOfSteps";
	public static final String COLUMN_DISTANCE = "Distance";
    public static final String COLUMN_FLOORS_ASCENDED = "FloorsAscended";
    public static final String COLUMN_FLOORS_DESCENDED = "FloorsDescended";

	/**
	 * Zero-based positions in PROJECTION_ALL; for example, 5 reads NumberOfSteps from a cursor
	 * queried with that projection.
	 */
	public static final int COLUMN_ID_ID = 0;
	public static final int COLUMN_ID_START_TIMESTAMP = 1;
	public static final int COLUMN_ID_START_TIMESTAMP_LOCAL = 2;
	public static final int COLUMN_ID_STOP_TIMESTAMP = 3;
	public static final int COLUMN_ID_STOP_TIMESTAMP_LOCAL = 4;
	public static final int COLUMN_ID_NUMBER_OF_STEPS = 5;
    public static final int COLUMN_ID_DISTANCE = 6;
    public static final int COLUMN_ID_FLOORS_ASCENDED = 7;
    public static final int COLUMN_ID_FLOORS_DESCENDED = 8;


	/**
	 * _ID is INTEGER PRIMARY KEY, so it aliases SQLite's rowid and is assigned automatically when
	 * an insert leaves it NULL; the column order matches PROJECTION_ALL.
	 */
	public static final String CREATE_TABLE_42 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
			+" (" 
				+ _ID + " INTEGER PRIMARY KEY, "
				+ COLUMN_START_TIMESTAMP + " INTEGER, "
				+ COLUMN_START_TIMESTAMP_LOCAL + " INTEGER, "
				+ COLUMN_STOP_TIMESTAMP + " INTEGER, "
				+ COLUMN_STOP_TIMESTAMP_LOCAL + " INTEGER, "
				+ COLUMN_NUMBER_OF_STEPS + " INTEGER, "
				+ COLUMN_DISTANCE + " REAL, "
                + COLUMN_FLOORS_ASCENDED + " INTEGER,"
                + COLUMN_FLOORS_DESCENDED + " INTEGER "
			+ ")";

	public static final String[] PROJECTION_ALL = {
			_ID,
			COLUMN_START_TIMESTAMP,
			COLUMN_START_TIMESTAMP_LOCAL,
			COLUMN_STOP_TIMESTAMP,
			COLUMN_STOP_TIMESTAMP_LOCAL,
			COLUMN_NUMBER_OF_STEPS,
			COLUMN_DISTANCE,
            COLUMN_FLOORS_ASCENDED,
            COLUMN_FLOORS_DESCENDED
	};
	
	/**
	 * Renames _id to Id and turns the four millisecond timestamps into text dates by integer
	 * division by 1000 before datetime(..., 'unixepoch'); counts, distance and floors pass through
	 * unchanged.
	 */
	public static final String CREATE_VIEW_47 =
			"CREATE VIEW IF NOT EXISTS V_Steps AS " +
					"   SELECT s." + _ID + " AS Id, " +
					"   datetime((s." + COLUMN_START_TIMESTAMP + ")/1000,'unixepoch') AS StartDate, " +
					"   datetime((s." + COLUMN_STOP_TIMESTAMP + ")/1000,'unixepoch') AS StopDate, " +
					"   datetime((s." + COLUMN_START_TIMESTAMP_LOCAL + ")/1000,'unixepoch') AS StartDateLocal, " +
					"   datetime((s." + COLUMN_STOP_TIMESTAMP_LOCAL + ")/1000,'unixepoch') AS StopDateLocal, " +
					"   s." + COLUMN_NUMBER_OF_STEPS + "," +
					"   s." + COLUMN_DISTANCE + "," +
                    "   s." + COLUMN_FLOORS_ASCENDED + "," +
                    "   s." + COLUMN_FLOORS_DESCENDED + " " +
					"   FROM " + TABLE_NAME + " AS s " +
					"   ORDER BY Id";
	
	/**
	 * Removes the table along with all its rows and its indexes; CREATE_TABLE_42 and
	 * CREATE_INDEXES must run again before the table can be used.
	 */
	public static final String UPGRADE_TABLE = 
			"DROP TABLE IF EXISTS " + TABLE_NAME;
	
	/**
	 * Indexes on the four timestamp columns, with names such as Steps_StartTimestamp_IDX.
	 */
	public static final String[] CREATE_INDEXES = {
		getCreateIndexesQuery(TABLE_NAME, COLUMN_START_TIMESTAMP),
		getCreateIndexesQuery(TABLE_NAME, COLUMN_START_TIMESTAMP_LOCAL),
		getCreateIndexesQuery(TABLE_NAME, COLUMN_STOP_TIMESTAMP),
		getCreateIndexesQuery(TABLE_NAME, COLUMN_STOP_TIMESTAMP_LOCAL)
	};

}
