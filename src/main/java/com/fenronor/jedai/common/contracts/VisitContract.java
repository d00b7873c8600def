/*
 * Describes the SQLite Visit table, where each row records one visit: enter and exit timestamps, a
 * position with accuracy, network and SIM country values, and a link to VisitedPois through PoiId.
 * It also defines the V_Visit view and indexes. COLUMN_ID_* gives each column's position in
 * PROJECTION_ALL, which matches the column order of CREATE_TABLE_22. Both view versions join
 * VisitedPois, so that table must exist with the columns they name before the view is queried.
 */
package com.fenronor.jedai.common.contracts;

import static com.fenronor.jedai.common.contracts.Utils.getCreateIndexesQuery;

import android.provider.BaseColumns;

/**
 * BaseColumns supplies _ID, the "_id" column name.
 */
public class VisitContract implements BaseColumns{
	public static final String TABLE_NAME = "Visit";
	
	public static final String COLUMN_POI_ALOGRITHM_TYPE = "PoiAlgorithmType";
	public static final String COLUMN_POI_ID = "PoiId";
	public static final String COLUMN_ENTER_TIMESTAMP = "EnterTimestamp";
	public static final String COLUMN_EXIT_TIMESTAMP = "ExitTimestamp";
	public static final String COLUMN_ENTER_TIMESTAMP_LOCAL = "EnterTimestampLocal";
	public static final String COLUMN_EXIT_TIMESTAMP_LOCAL = "ExitTimestampLocal";
	public static final String COLUMN_LATITUDE = "Latitude";
	public static final String COLUMN_LONGITUDE = "Longitude";
	public static final String COLUMN_ALTITUDE = "Altitude";
	public static final String COLUMN_ACCURACY = "Accuracy";
	public static final String COLUMN_NETWORK_COUNTRY = "NetCountry";
	public static final String COLUMN_SIM_COUNTRY = "SimCountry";
	
	/**
	 * Positions in PROJECTION_ALL; PoiId is 1 and PoiAlgorithmType is 2, the reverse of their
	 * declaration order above.
	 */
	public static final int COLUMN_ID_ID = 0;
	public static final int COLUMN_ID_POI_ID = 1;
	public static final int COLUMN_ID_POI_ALOGRITHM_TYPE = 2;
	public static final int COLUMN_ID_ENTER_TIMESTAMP = 3;
	public static final int COLUMN_ID_EXIT_TIMESTAMP = 4;
	public static final int COLUMN_ID_ENTER_TIMESTAMP_LOCAL = 5;
	public static final int COLUMN_ID_EXIT_TIMESTAMP_LOCAL = 6;
	public static final int COLUMN_ID_LATITUDE = 7;
	public static final int COLUMN_ID_LONGITUDE = 8;
	public static final int COLUMN_ID_ALTITUDE = 9;
	public static final int COLUMN_ID_ACCURACY = 10;
	public static final int COLUMN_ID_NETWORK_COUNTRY = 11;
	public static final int COLUMN_ID_SIM_COUNTRY = 12;

	/**
	 * _ID aliases SQLite's rowid, so each insert gets an id automatically; the coordinates and
	 * accuracy are REAL and the two country columns are TEXT.
	 */
	public static final String CREATE_TABLE_22 = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME + "(" 
			+_ID + " INTEGER PRIMARY KEY, " 
			+ COLUMN_POI_ID + " INTEGER, " 
			+ COLUMN_POI_ALOGRITHM_TYPE + " INTEGER, "
			+ COLUMN_ENTER_TIMESTAMP + " INTEGER, "
			+ COLUMN_EXIT_TIMESTAMP + " INTEGER, "
			+ COLUMN_ENTER_TIMESTAMP_LOCAL + " INTEGER, "
			+ COLUMN_EXIT_TIMESTAMP_LOCAL + " INTEGER, "
			+ COLUMN_LATITUDE + " REAL, "
			+ COLUMN_LONGITUDE + " REAL, "
			+ COLUMN_ALTITUDE + " REAL, "
			+ COLUMN_ACCURACY + " REAL,"
			+ COLUMN_NETWORK_COUNTRY + " TEXT,"
			+ COLUMN_SIM_COUNTRY + " TEXT)";

	public static final String[] PROJECTION_ALL = {
			_ID,
			COLUMN_POI_ID,
			COLUMN_POI_ALOGRITHM_TYPE,
			COLUMN_ENTER_TIMESTAMP,
			COLUMN_EXIT_TIMESTAMP,
			COLUMN_ENTER_TIMESTAMP_LOCAL,
			COLUMN_EXIT_TIMESTAMP_LOCAL,
			COLUMN_LATITUDE,
			COLUMN_LONGITUDE,
			COLUMN_ALTITUDE,
			COLUMN_ACCURACY,
			COLUMN_NETWORK_COUNTRY,
			COLUMN_SIM_COUNTRY
	};
	
	/**
	 * The LEFT JOIN keeps visits whose PoiId is NULL or matches no VisitedPois _id, and shows Name
	 * and Type as NULL for them; SQLite treats == as =. Millisecond timestamps become text dates
	 * through integer division by 1000.
	 */
	public static final String CREATE_VIEW_42 =
			"CREATE VIEW IF NOT EXISTS V_Visit AS " +
					"   SELECT v." + _ID + " AS Id, " +
					"   datetime((v." + COLUMN_ENTER_TIMESTAMP + ")/1000,'unixepoch') AS EnterDate, " +
					"   datetime((v." + COLUMN_EXIT_TIMESTAMP + ")/1000,'unixepoch') AS ExitDate, " +
					"   datetime((v." + COLUMN_ENTER_TIMESTAMP_LOCAL + ")/1000,'unixepoch') AS EnterDateLocal, " +
					"   datetime((v." + COLUMN_EXIT_TIMESTAMP_LOCAL + ")/1000,'unixepoch') AS ExitDateLocal, " +
					"   v." + COLUMN_LATITUDE + ", " +
					"   v." + COLUMN_LONGITUDE + ", " +
					"   vp.Name, " +
					"   vp.Type, " +
					"   v." + COLUMN_ACCURACY + ", "+
					"   v." + COLUMN_POI_ID + ", "+
					"   v." + COLUMN_ALTITUDE + ", "+
					"   v." + COLUMN_NETWORK_COUNTRY + ", "+
					"   v." + COLUMN_SIM_COUNTRY + " "+
					"   FROM " + TABLE_NAME + " AS v " +
					"LEFT JOIN VisitedPois as vp ON v." + 
					COLUMN_POI_ID + " == vp._id " +  
					"   ORDER BY Id";

    /**
     * Same as CREATE_VIEW_42 plus BrandId and BrandName from VisitedPois. With IF NOT EXISTS it
     * does nothing while an older V_Visit exists, so that view must be dropped first.
     */
    public static final String CREATE_VIEW_45 =
            "CREATE VIEW IF NOT EXISTS V_Visit AS " +
                    "   SELECT v." + _ID + " AS Id, " +
                    "   datetime((v." + COLUMN_ENTER_TIMESTAMP + ")/1000,'unixepoch') AS EnterDate, " +
                    "   datetime((v." + COLUMN_EXIT_TIMESTAMP + ")/1000,'unixepoch') AS ExitDate, " +
                    "   datetime((v." + COLUMN_ENTER_TIMESTAMP_LOCAL + ")/1000,'unixepoch') AS EnterDateLocal, " +
                    "   datetime((v." + COLUMN_EXIT_TIMESTAMP_LOCAL + ")/1000,'unixepoch') AS ExitDateLocal, " +
                    "   v." + COLUMN_LATITUDE + ", " +
                    "   v." + COLUMN_LONGITUDE + ", " +
                    "   vp.Name, " +
                    "   vp.Type, " +
                    "   v." + COLUMN_ACCURACY + ", "+
                    "   v." + COLUMN_POI_ID + ", "+
                    "   v." + COLUMN_ALTITUDE + ", "+
                    "   v." + COLUMN_NETWORK_COUNTRY + ", "+
                    "   v." + COLUMN_SIM_COUNTRY + ", "+
                    "   vp.BrandId, "+
                    "   vp.BrandName "+
                    "   FROM " + TABLE_NAME + " AS v " +
                    "LEFT JOIN VisitedPois as vp ON v." +
                    COLUMN_POI_ID + " == vp._id " +
                    "   ORDER BY Id";

	/**
	 * Indexes on the four timestamp columns and on PoiId, with names such as Visit_PoiId_IDX.
	 */
	public static final String[] CREATE_INDEXES = {
			getCreateIndexesQuery(TABLE_NAME, COLUMN_ENTER_TIMESTAMP),
			getCreateIndexesQuery(TABLE_NAME, COLUMN_EXIT_TIMESTAMP),
			getCreateIndexesQuery(TABLE_NAME, COLUMN_ENTER_TIMESTAMP_LOCAL),
			getCreateIndexesQuery(TABLE_NAME, COLUMN_EXIT_TIMESTAMP_LOCAL),
			getCreateIndexesQuery(TABLE_NAME, COLUMN_POI_ID)
	};
}
