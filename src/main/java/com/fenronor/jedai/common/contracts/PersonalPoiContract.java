/*
 * Reuses PoiContract's column names and positions for a separate PersonalPoi table. It redeclares
 * only the table name, its index list and two table schemas, numbered 3 and 44. The 44 schema is
 * the 3 schema plus BrandId and BrandName.
 */
package com.fenronor.jedai.common.contracts;

public class PersonalPoiContract extends PoiContract {

    /**
     * Hides PoiContract.TABLE_NAME only for code that names this class; inherited constants built
     * from the parent's name, such as UPGRADE_TABLE, still refer to VisitedPois.
     */
    public static final String TABLE_NAME = "PersonalPoi";
    /**
     * Redeclared so that the indexes target PersonalPoi; each entry comes from
     * Utils.getCreateIndexesQuery for one column.
     */
    public static final String[] CREATE_INDEXES = new String[]{
            Utils.getCreateIndexesQuery(TABLE_NAME, COLUMN_TYPE),
            Utils.getCreateIndexesQuery(TABLE_NAME, COLUMN_SUBTYPE),
            Utils.getCreateIndexesQuery(TABLE_NAME, COLUMN_CATEGORY),
            Utils.getCreateIndexesQuery(TABLE_NAME, COLUMN_BRAND_ID)
    };

    /**
     * The UNIQUE pair with ON CONFLICT IGNORE makes an insert whose AlgorithmType and PoiId match
     * an existing row skip silently, so the first row is kept. AUTOINCREMENT keeps _id values from
     * being reused after deletes.
     */
    public static final String CREATE_TABLE_3 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
            PersonalPoiContract._ID + " INTEGER PRIMARY KEY" + " AUTOINCREMENT" + ", " +
            PersonalPoiContract.COLUMN_POI_ID + " TEXT" + ", " +
            PersonalPoiContract.COLUMN_ALGORITHM_TYPE + " INTEGER" + ", " +
            PersonalPoiContract.COLUMN_NAME + " TEXT" + ", " +
            PersonalPoiContract.COLUMN_RAW_TYPE + " TEXT" + ", " +
            PersonalPoiContract.COLUMN_SUBTYPE + " TEXT" + ", " +
            PersonalPoiContract.COLUMN_EXTRA + " TEXT" + ", " +
            PersonalPoiContract.COLUMN_LATITUDE + " REAL" + ", " +
            PersonalPoiContract.COLUMN_LONGITUDE + " REAL" + ", " +
            PersonalPoiContract.COLUMN_POLYGON + " BLOB" + ", " +
            PersonalPoiContract.COLUMN_TYPE + " TEXT" + ", " +
            PersonalPoiContract.COLUMN_CATEGORY + " TEXT" + ", " +
            "UNIQUE (" +
            PersonalPoiContract.COLUMN_ALGORITHM_TYPE + ", " +
            PersonalPoiContract.COLUMN_POI_ID + ") " +
            "ON CONFLICT IGNORE)";

    /**
     * Column order matches PoiContract.PROJECTION_ALL, so its COLUMN_ID positions 0 to 13 also fit
     * this table.
     */
    public static final String CREATE_TABLE_44 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + PersonalPoiContract._ID + " INTEGER PRIMARY KEY" + " AUTOINCREMENT" + ", "
            + PersonalPoiContract.COLUMN_POI_ID + " TEXT" + ", "
            + PersonalPoiContract.COLUMN_ALGORITHM_TYPE + " INTEGER" + ", "
            + PersonalPoiContract.COLUMN_NAME + " TEXT" + ", "
            + PersonalPoiContract.COLUMN_RAW_TYPE + " TEXT" + ", "
            + PersonalPoiContract.COLUMN_SUBTYPE + " TEXT" + ", "
            + PersonalPoiContract.COLUMN_EXTRA + " TEXT" + ", "
            + PersonalPoiContract.COLUMN_LATITUDE + " REAL" + ", "
            + PersonalPoiContract.COLUMN_LONGITUDE + " REAL" + ", "
            + PersonalPoiContract.COLUMN_POLYGON + " BLOB" + ", "
            + PersonalPoiContract.COLUMN_TYPE + " TEXT" + ", "
            + PersonalPoiContract.COLUMN_CATEGORY + " TEXT" + ", "
            + PersonalPoiContract.COLUMN_BRAND_ID + " TEXT" + ", "
            + PersonalPoiContract.COLUMN_BRAND_NAME + " TEXT" + ", "
            + "UNIQUE (" + PersonalPoiContract.COLUMN_ALGORITHM_TYPE + ", "
            + PersonalPoiContract.COLUMN_POI_ID + ") "
            + "ON CONFLICT IGNORE)";

}
