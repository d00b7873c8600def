/*
 * Describes the VisitedPois table: its column names, two projections, index entries, cursor
 * positions, CREATE statements for four schema versions and a drop statement. Schema 22 keys rows
 * by _id together with AlgorithmType. From schema 23 on, _id is an autoincrement key and each
 * AlgorithmType and PoiId pair is unique. Schema 44 is the layout that PROJECTION_ALL and the
 * COLUMN_ID constants describe.
 */
package com.fenronor.jedai.common.contracts;

import android.provider.BaseColumns;

public class PoiContract implements BaseColumns {

    public static final String TABLE_NAME = "VisitedPois";
    public static final String COLUMN_POI_ID = "PoiId";
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_TYPE = "Type";
    /**
     * Tags, Tag, Value, Priority and the Center coordinates belong to the schema 22 layout only.
     */
    public static final String COLUMN_TAGS = "Tags";
    public static final String COLUMN_TAG = "Tag";
    public static final String COLUMN_VALUE = "Value";
    public static final String COLUMN_JEDAI_TYPE = "JedAIType";
    public static final String COLUMN_JEDAI_TYPE_CATEGORY = "JedAITypeCategory";
    public static final String COLUMN_LATITUDE = "Latitude";
    public static final String COLUMN_LONGITUDE = "Longitude";
    public static final String COLUMN_POLYGON = "Polygon";
    public static final String COLUMN_ALGORITHM_TYPE = "AlgorithmType";
    public static final String COLUMN_PRIORITY = "Priority";
    public static final String COLUMN_CENTER_LATITUDE = "CenterLatitude";
    public static final String COLUMN_CENTER_LONGITUDE = "CenterLongitude";
    public static final String COLUMN_SUBTYPE = "Subtype";
    public static final String COLUMN_RAW_TYPE = "RawType";
    public static final String COLUMN_EXTRA = "Extra";
    public static final String COLUMN_CATEGORY = "Category";
    public static final String COLUMN_BRAND_ID = "BrandId";
    public static final String COLUMN_BRAND_NAME = "BrandName";

    /**
     * Lists the schema 22 columns in CREATE_TABLE_22 order. The COLUMN_ID constants do not apply
     * to it: Name is at position 1 here, but COLUMN_ID_NAME is 3.
     */
    public static final String[] PROJECTION_ALL_22 = {
            _ID, COLUMN_NAME, COLUMN_TYPE, COLUMN_TAGS, COLUMN_TAG, COLUMN_VALUE, COLUMN_CENTER_LATITUDE, COLUMN_CENTER_LONGITUDE, COLUMN_ALGORITHM_TYPE, COLUMN_PRIORITY,
            COLUMN_POLYGON
    };

    /**
     * Subtype first appears in schema 23, Category in 36 and BrandId in 44, so these entries match
     * only tables that have all three columns.
     */
    public static final String[] CREATE_INDEXES = new String[]{
            Utils.getCreateIndexesQuery(TABLE_NAME, COLUMN_TYPE),
            Utils.getCreateIndexesQuery(TABLE_NAME, COLUMN_SUBTYPE),
            Utils.getCreateIndexesQuery(TABLE_NAME, COLUMN_CATEGORY),
            Utils.getCreateIndexesQuery(TABLE_NAME, COLUMN_BRAND_ID)
    };

    /**
     * Matches the column order of CREATE_TABLE_44, so a cursor from this projection is read
     * through the COLUMN_ID constants; changing the order shifts those positions.
     */
    public static final String[] PROJECTION_ALL = {
            _ID, COLUMN_POI_ID, COLUMN_ALGORITHM_TYPE, COLUMN_NAME, COLUMN_RAW_TYPE, COLUMN_SUBTYPE, COLUMN_EXTRA, COLUMN_LATITUDE, COLUMN_LONGITUDE, COLUMN_POLYGON, COLUMN_TYPE,
            COLUMN_CATEGORY, COLUMN_BRAND_ID, COLUMN_BRAND_NAME
    };

    /**
     * The composite primary key allows the same _id under different AlgorithmType values. For
     * example, (7, 1) and (7, 2) are separate rows, while a second (7, 1) fails the key
     * constraint.
     */
    public static final String CREATE_TABLE_22 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + _ID + " INTEGER, "
            + COLUMN_NAME + " TEXT, "
            + COLUMN_TYPE + " TEXT, "
            + COLUMN_TAGS + " TEXT, "
            + COLUMN_TAG + " TEXT, "
            + COLUMN_VALUE + " TEXT, "
            + COLUMN_CENTER_LATITUDE + " REAL, "
            + COLUMN_CENTER_LONGITUDE + " REAL, "
            + COLUMN_ALGORITHM_TYPE + " INTEGER, "
            + COLUMN_PRIORITY + " INTEGER, "
            + COLUMN_POLYGON + " BLOB, "
            + "PRIMARY KEY (" + _ID + "," + COLUMN_ALGORITHM_TYPE + "))";

    /**
     * Because SQLite treats NULLs as distinct in a UNIQUE clause, rows with a null PoiId are not
     * deduplicated by the ignore rule.
     */
    public static final String CREATE_TABLE_23 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + PoiContract._ID + " INTEGER PRIMARY KEY" + " AUTOINCREMENT" + ", "
            + PoiContract.COLUMN_POI_ID + " TEXT" + ", "
            + PoiContract.COLUMN_ALGORITHM_TYPE + " INTEGER" + ", "
            + PoiContract.COLUMN_NAME + " TEXT" + ", "
            + PoiContract.COLUMN_TYPE + " TEXT" + ", "
            + PoiContract.COLUMN_SUBTYPE + " TEXT" + ", "
            + PoiContract.COLUMN_EXTRA + " TEXT" + ", "
            + PoiContract.COLUMN_LATITUDE + " REAL" + ", "
            + PoiContract.COLUMN_LONGITUDE + " REAL" + ", "
            + PoiContract.COLUMN_POLYGON + " BLOB" + ", "
            + "UNIQUE (" + PoiContract.COLUMN_ALGORITHM_TYPE + ", "
            + PoiContract.COLUMN_POI_ID + ") "
            + "ON CONFLICT IGNORE)";

    /**
     * Schema 23's Type slot after Name now holds RawType, and Type moves after Polygon, followed
     * by the new Category.
     */
    public static final String CREATE_TABLE_36 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + PoiContract._ID + " INTEGER PRIMARY KEY" + " AUTOINCREMENT" + ", "
            + PoiContract.COLUMN_POI_ID + " TEXT" + ", "
            + PoiContract.COLUMN_ALGORITHM_TYPE + " INTEGER" + ", "
            + PoiContract.COLUMN_NAME + " TEXT" + ", "
            + PoiContract.COLUMN_RAW_TYPE + " TEXT" + ", "
            + PoiContract.COLUMN_SUBTYPE + " TEXT" + ", "
            + PoiContract.COLUMN_EXTRA + " TEXT" + ", "
            + PoiContract.COLUMN_LATITUDE + " REAL" + ", "
            + PoiContract.COLUMN_LONGITUDE + " REAL" + ", "
            + PoiContract.COLUMN_POLYGON + " BLOB" + ", "
            + PoiContract.COLUMN_TYPE + " TEXT" + ", "
            + PoiContract.COLUMN_CATEGORY + " TEXT" + ", "
            + "UNIQUE (" + PoiContract.COLUMN_ALGORITHM_TYPE + ", "
            + PoiContract.COLUMN_POI_ID + ") "
            + "ON CONFLICT IGNORE)";

    public static final String CREATE_TABLE_44 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + PoiContract._ID + " INTEGER PRIMARY KEY" + " AUTOINCREMENT" + ", "
            + PoiContract.COLUMN_POI_ID + " TEXT" + ", "
            + PoiContract.COLUMN_ALGORITHM_TYPE + " INTEGER" + ", "
            + PoiContract.COLUMN_NAME + " TEXT" + ", "
            + PoiContract.COLUMN_RAW_TYPE + " TEXT" + ", "
            + PoiContract.COLUMN_SUBTYPE + " TEXT" + ", "
            + PoiContract.COLUMN_EXTRA + " TEXT" + ", "
            + PoiContract.COLUMN_LATITUDE + " REAL" + ", "
            + PoiContract.COLUMN_LONGITUDE + " REAL" + ", "
            + PoiContract.COLUMN_POLYGON + " BLOB" + ", "
            + PoiContract.COLUMN_TYPE + " TEXT" + ", "
            + PoiContract.COLUMN_CATEGORY + " TEXT" + ", "
            + PoiContract.COLUMN_BRAND_ID + " TEXT" + ", "
            + PoiContract.COLUMN_BRAND_NAME + " TEXT" + ", "
            + "UNIQUE (" + PoiContract.COLUMN_ALGORITHM_TYPE + ", "
            + PoiContract.COLUMN_POI_ID + ") "
            + "ON CONFLICT IGNORE)";

    /**
     * IF EXISTS makes this a no-op on a database without VisitedPois; the table name is fixed from
     * this class's TABLE_NAME when the constant is built.
     */
    public static final String UPGRADE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Positions in PROJECTION_ALL run from 0 to 13. For example, Polygon is the tenth name, so its
     * position is 9.
     */
    public static final int COLUMN_ID_ID = 0;
    public static final int COLUMN_POIID_ID = 1;
    public static final int COLUMN_ID_ALGORITHM_TYPE = 2;
    public static final int COLUMN_ID_NAME = 3;
    public static final int COLUMN_ID_RAW_TYPE = 4;
    public static final int COLUMN_ID_SUBTYPE = 5;
    public static final int COLUMN_ID_EXTRA = 6;
    public static final int COLUMN_ID_LATITUDE = 7;
    public static final int COLUMN_ID_LONGITUDE = 8;
    public static final int COLUMN_ID_POLYGON = 9;
    public static final int COLUMN_ID_TYPE = 10;
    public static final int COLUMN_ID_CATEGORY = 11;
    public static final int COLUMN_ID_BRAND_ID = 12;
    public static final int COLUMN_ID_BRAND_NAME = 13;
}
