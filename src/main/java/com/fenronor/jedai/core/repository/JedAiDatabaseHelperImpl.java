package com.fenronor.jedai.core.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenronor.jedai.common.contracts.ActivityHistoryContract;
import com.fenronor.jedai.common.contracts.JemaActivityContract;
import com.fenronor.jedai.common.contracts.LocationHistoryContract;
import com.fenronor.jedai.common.contracts.PersonalPoiContract;
import com.fenronor.jedai.common.contracts.PoiContract;
import com.fenronor.jedai.common.contracts.StatsContract;
import com.fenronor.jedai.common.contracts.StepsContract;
import com.fenronor.jedai.common.contracts.TripContract;
import com.fenronor.jedai.common.contracts.VisitContract;
import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.mapper.Mapper;
import com.fenronor.jedai.core.internal.ActivityDatabaseSchema;
import com.fenronor.jedai.core.internal.DatabaseInitializer;
import com.fenronor.jedai.core.internal.SchemaBuilder;
import com.fenronor.jedai.core.internal.SchemaCreator;
import com.fenronor.jedai.core.internal.SchemaInstaller;
import com.fenronor.jedai.core.logger.JedAILogger;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** The SDK's SQLite database: schema of the contracts, upgraded step by step by the migrations. */
public class JedAiDatabaseHelperImpl extends SQLiteOpenHelper implements JedAiDatabaseHelper {

    public static final String DATABASE_NAME = "jedai.db";
    public static final int DATABASE_VERSION = 59;

    /** Oldest version the migrations upgrade; an older database is rebuilt. */
    static final int OLDEST_UPGRADABLE_VERSION = 44;

    private static final JedAILogger LOGGER = JedAILogger.getLogger(JedAiDatabaseHelperImpl.class);

    /** Location table before the network columns of version 57. */
    static final String CREATE_LOCATION_TABLE_44 = "CREATE TABLE IF NOT EXISTS " + LocationHistoryContract.TABLE_NAME + " ("
            + LocationHistoryContract._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + LocationHistoryContract.COLUMN_NAME_LOCATION_TIME + " INTEGER, "
            + LocationHistoryContract.COLUMN_NAME_LOCATION_TIME_LOCAL + " INTEGER, "
            + LocationHistoryContract.COLUMN_NAME_LOCATION_TIME_SINCE_BOOT + " INTEGER, "
            + LocationHistoryContract.COLUMN_NAME_LATITUDE + " REAL, "
            + LocationHistoryContract.COLUMN_NAME_LONGITUDE + " REAL, "
            + LocationHistoryContract.COLUMN_NAME_ACCURACY + " REAL, "
            + LocationHistoryContract.COLUMN_NAME_ALTITUDE + " REAL, "
            + LocationHistoryContract.COLUMN_NAME_SPEED + " REAL, "
            + LocationHistoryContract.COLUMN_NAME_BEARING + " REAL, "
            + LocationHistoryContract.COLUMN_NAME_PROVIDER + " TEXT, "
            + LocationHistoryContract.COLUMN_NAME_NETWORK_COUNTRY + " TEXT, "
            + LocationHistoryContract.COLUMN_NAME_SIM_COUNTRY + " TEXT, "
            + LocationHistoryContract.COLUMN_NAME_BAROMETER + " REAL, "
            + LocationHistoryContract.COLUMN_NAME_DELTA_STEPS_COUNTED + " INTEGER, "
            + LocationHistoryContract.COLUMN_NAME_GEOHASH + " TEXT)";

    /** Activity table before the coordinates, geohashes and extra state of version 56. */
    static final String CREATE_ACTIVITY_TABLE_44 = "CREATE TABLE IF NOT EXISTS " + ActivityHistoryContract.TABLE_NAME + " ("
            + ActivityHistoryContract._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + ActivityHistoryContract.COLUMN_NAME_START_TIMESTAMP + " INTEGER, "
            + ActivityHistoryContract.COLUMN_NAME_START_TIMESTAMP_LOCAL + " INTEGER, "
            + ActivityHistoryContract.COLUMN_NAME_STOP_TIMESTAMP + " INTEGER, "
            + ActivityHistoryContract.COLUMN_NAME_STOP_TIMESTAMP_LOCAL + " INTEGER, "
            + ActivityHistoryContract.COLUMN_NAME_ACTIVITY_TYPE + " INTEGER, "
            + ActivityHistoryContract.COLUMN_NAME_START_LOCATION_ID + " INTEGER, "
            + ActivityHistoryContract.COLUMN_NAME_STOP_LOCATION_ID + " INTEGER, "
            + ActivityHistoryContract.COLUMN_NAME_CONFIDENCE + " INTEGER, "
            + ActivityHistoryContract.COLUMN_NAME_VEHICLE_TYPE + " INTEGER, "
            + ActivityHistoryContract.COLUMN_NAME_ROLE + " INTEGER, "
            + ActivityHistoryContract.COLUMN_NAME_EXTENDED_INFO + " INTEGER, "
            + ActivityHistoryContract.COLUMN_NAME_RIDE_DISTANCE + " REAL)";

    static final String[] CREATE_LOCATION_INDEXES = {
            "CREATE INDEX IF NOT EXISTS Location_LocationTime_IDX ON Location (LocationTime);",
            "CREATE INDEX IF NOT EXISTS Location_LocationTimeLocal_IDX ON Location (LocationTimeLocal);"
    };

    static final String[] CREATE_ACTIVITY_INDEXES = {
            "CREATE INDEX IF NOT EXISTS Activity_StartTimestamp_IDX ON Activity (StartTimestamp);",
            "CREATE INDEX IF NOT EXISTS Activity_StopTimestamp_IDX ON Activity (StopTimestamp);",
            "CREATE INDEX IF NOT EXISTS Activity_ActivityType_IDX ON Activity (ActivityType);"
    };

    public JedAiDatabaseHelperImpl(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /** Builds the version-44 schema, then runs every later step. */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_LOCATION_TABLE_44);
        db.execSQL(CREATE_ACTIVITY_TABLE_44);
        db.execSQL(VisitContract.CREATE_TABLE_22);
        db.execSQL(PoiContract.CREATE_TABLE_44);
        db.execSQL(PersonalPoiContract.CREATE_TABLE_44);
        db.execSQL(StatsContract.CREATE_TABLE_41);
        db.execSQL(StepsContract.CREATE_TABLE_42);
        db.execSQL(TripContract.CREATE_TABLE_34);
        execAll(db, CREATE_LOCATION_INDEXES);
        execAll(db, CREATE_ACTIVITY_INDEXES);
        execAll(db, VisitContract.CREATE_INDEXES);
        execAll(db, PoiContract.CREATE_INDEXES);
        execAll(db, PersonalPoiContract.CREATE_INDEXES);
        execAll(db, StepsContract.CREATE_INDEXES);
        db.execSQL(VisitContract.CREATE_VIEW_42);
        db.execSQL(StatsContract.CREATE_VIEW_42);
        db.execSQL(TripContract.CREATE_VIEW_42);
        onUpgrade(db, OLDEST_UPGRADABLE_VERSION, DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LOGGER.info("upgrading database from " + oldVersion + " to " + newVersion);
        if (oldVersion < OLDEST_UPGRADABLE_VERSION) {
            dropAll(db);
            onCreate(db);
            return;
        }
        if (oldVersion < 45) {
            db.execSQL("DROP VIEW IF EXISTS V_Visit");
            db.execSQL(VisitContract.CREATE_VIEW_45);
        }
        if (oldVersion < 47) {
            db.execSQL("DROP VIEW IF EXISTS V_Steps");
            db.execSQL(StepsContract.CREATE_VIEW_47);
        }
        if (oldVersion < 48) {
            db.execSQL("DROP VIEW IF EXISTS V_Stats");
            db.execSQL("DROP TABLE IF EXISTS " + StatsContract.TABLE_NAME);
            db.execSQL(StatsContract.CREATE_TABLE_48);
            db.execSQL(StatsContract.CREATE_VIEW_48);
        }
        if (oldVersion < 49) {
            SchemaInstaller.createSchema(db);
        }
        if (oldVersion < 54) {
            // trips are read from the activities from now on
            db.execSQL("DROP VIEW IF EXISTS V_Trip");
            db.execSQL(TripContract.UPGRADE_TABLE);
            db.execSQL(TripContract.CREATE_VIEW_TRIP_54);
            db.execSQL(TripContract.CREATE_VIEW_42);
        }
        if (oldVersion < 55) {
            ActivityDatabaseSchema.INSTANCE.createSchema(db);
        }
        if (oldVersion < 56) {
            DatabaseInitializer.install(db);
        }
        if (oldVersion < 57) {
            SchemaCreator.INSTANCE.createSchema(db);
        }
        if (oldVersion < 58) {
            SchemaBuilder.create(db);
        }
        if (oldVersion < 59) {
            db.execSQL("ALTER TABLE " + JemaActivityContract.TABLE_NAME + " ADD COLUMN "
                    + JemaActivityContract.COLUMN_CAMPAIGN_EXTRA_STATE + " TEXT");
            db.execSQL("DROP VIEW IF EXISTS V_JemaActivity");
            db.execSQL(JemaActivityContract.CREATE_VIEW_59);
        }
    }

    private static void execAll(SQLiteDatabase db, String[] statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }

    private static void dropAll(SQLiteDatabase db) {
        List<String[]> objects = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT type, name FROM sqlite_master WHERE type IN ('view', 'table') AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null)) {
            while (cursor.moveToNext()) {
                objects.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        }
        for (String[] object : objects) {
            db.execSQL("DROP " + object[0].toUpperCase(java.util.Locale.ENGLISH) + " IF EXISTS \"" + object[1] + "\"");
        }
    }

    @Override
    public SQLiteDatabase getDb() {
        try {
            return getWritableDatabase();
        } catch (Exception e) {
            LOGGER.error(e, "can't open the database");
            return null;
        }
    }

    @Override
    public boolean execSQL(String sql, Object[] bindArgs) {
        SQLiteDatabase db = getDb();
        if (db == null) {
            return false;
        }
        try {
            if (bindArgs == null) {
                db.execSQL(sql);
            } else {
                db.execSQL(sql, bindArgs);
            }
            return true;
        } catch (Exception e) {
            LOGGER.error(e, "execSQL failed");
            return false;
        }
    }

    /** Runs the query {@code sql} with {@code selectionArgs} and maps every row. */
    @Override
    public <T> List<T> query(String sql, String[] selectionArgs, Mapper<? super Cursor, T> mapper) {
        List<T> result = new ArrayList<>();
        SQLiteDatabase db = getDb();
        if (db == null) {
            return result;
        }
        try (Cursor cursor = db.rawQuery(sql, selectionArgs)) {
            while (cursor.moveToNext()) {
                result.add(mapper.mapFrom(cursor));
            }
        } catch (Exception e) {
            LOGGER.error(e, "query failed");
        }
        return result;
    }

    @Override
    public long insert(String tableName, ContentValues values) {
        SQLiteDatabase db = getDb();
        return db == null ? -1L : db.insert(tableName, null, values);
    }

    @Override
    public int delete(String tableName, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = getDb();
        return db == null ? 0 : db.delete(tableName, whereClause, whereArgs);
    }

    @Override
    public int update(String tableName, String whereClause, String[] whereArgs, ContentValues values) {
        SQLiteDatabase db = getDb();
        return db == null ? 0 : db.update(tableName, values, whereClause, whereArgs);
    }

    /** Runs {@code block} in one transaction, committed when it returns true. */
    @Override
    public boolean transaction(Function0<Boolean> block) {
        SQLiteDatabase db = getDb();
        if (db == null) {
            return false;
        }
        db.beginTransaction();
        try {
            boolean ok = block.invoke();
            if (ok) {
                db.setTransactionSuccessful();
            }
            return ok;
        } finally {
            db.endTransaction();
        }
    }
}
