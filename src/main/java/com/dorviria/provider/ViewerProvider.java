package com.dorviria.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.dorviria.provider.ViewerUris.DeviceValuesColumns;
import com.dorviria.provider.ViewerUris.PairedDevicesColumns;
import com.dorviria.provider.ViewerUris.SettingsColumns;

/**
 * SQLite store of the paired media devices, read by the device list (CursorLoader) and written by
 * the service through {@link data.ContentResolverHelper}; also holds the settings of {@link settings.SettingsHelper}.
 */
public class ViewerProvider extends ContentProvider {
    private static final String DATABASE_NAME = "viewer.db";
    private static final int DATABASE_VERSION = 1;

    private static final int PAIRED_DEVICES = 1;
    private static final int PAIRED_DEVICE_ID = 2;
    private static final int DEVICE_VALUES = 3;
    private static final int DEVICE_VALUE_ID = 4;
    private static final int SETTINGS = 5;
    private static final int SETTING_ID = 6;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ViewerUris.AUTHORITY, PairedDevicesColumns.TABLE, PAIRED_DEVICES);
        MATCHER.addURI(ViewerUris.AUTHORITY, PairedDevicesColumns.TABLE + "/#", PAIRED_DEVICE_ID);
        MATCHER.addURI(ViewerUris.AUTHORITY, DeviceValuesColumns.TABLE, DEVICE_VALUES);
        MATCHER.addURI(ViewerUris.AUTHORITY, DeviceValuesColumns.TABLE + "/#", DEVICE_VALUE_ID);
        MATCHER.addURI(ViewerUris.AUTHORITY, SettingsColumns.TABLE, SETTINGS);
        MATCHER.addURI(ViewerUris.AUTHORITY, SettingsColumns.TABLE + "/#", SETTING_ID);
    }

    private DatabaseHelper helper;

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + PairedDevicesColumns.TABLE + " ("
                    + PairedDevicesColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + PairedDevicesColumns.DEVICE_ID + " TEXT NOT NULL UNIQUE, "
                    + PairedDevicesColumns.DEVICE_NAME + " TEXT, "
                    + PairedDevicesColumns.VENDOR + " TEXT, "
                    + PairedDevicesColumns.DEVICE_CLASS + " TEXT, "
                    + PairedDevicesColumns.PAIRING_KEY + " TEXT, "
                    + PairedDevicesColumns.HOST + " TEXT, "
                    + PairedDevicesColumns.PORT + " INTEGER DEFAULT 0, "
                    + PairedDevicesColumns.IS_PAIRED + " INTEGER DEFAULT 0, "
                    + PairedDevicesColumns.IS_CONNECTED + " INTEGER DEFAULT 0, "
                    + PairedDevicesColumns.STATUS + " TEXT DEFAULT 'Off', "
                    + PairedDevicesColumns.STATUS_MESSAGE + " TEXT, "
                    + PairedDevicesColumns.LAST_UPDATE + " INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE " + DeviceValuesColumns.TABLE + " ("
                    + DeviceValuesColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + DeviceValuesColumns.KEY + " TEXT NOT NULL UNIQUE, "
                    + DeviceValuesColumns.DEVICE_ID + " TEXT, "
                    + DeviceValuesColumns.NAME + " TEXT, "
                    + DeviceValuesColumns.VALUE + " TEXT)");
            db.execSQL("CREATE TABLE " + SettingsColumns.TABLE + " ("
                    + SettingsColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + SettingsColumns.NAME + " TEXT NOT NULL UNIQUE, "
                    + SettingsColumns.VALUE + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + PairedDevicesColumns.TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + DeviceValuesColumns.TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + SettingsColumns.TABLE);
            onCreate(db);
        }
    }

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    private static String tableOf(int match) {
        switch (match) {
            case PAIRED_DEVICES:
            case PAIRED_DEVICE_ID:
                return PairedDevicesColumns.TABLE;
            case DEVICE_VALUES:
            case DEVICE_VALUE_ID:
                return DeviceValuesColumns.TABLE;
            case SETTINGS:
            case SETTING_ID:
                return SettingsColumns.TABLE;
            default:
                return null;
        }
    }

    private static Uri contentUriOf(int match) {
        switch (match) {
            case DEVICE_VALUES:
            case DEVICE_VALUE_ID:
                return DeviceValuesColumns.CONTENT_URI;
            case SETTINGS:
            case SETTING_ID:
                return SettingsColumns.CONTENT_URI;
            default:
                return PairedDevicesColumns.CONTENT_URI;
        }
    }

    private static String withId(Uri uri, int match, String selection) {
        if (match != PAIRED_DEVICE_ID && match != DEVICE_VALUE_ID && match != SETTING_ID) {
            return selection;
        }
        String byId = "_id=" + ContentUris.parseId(uri);
        return selection == null || selection.isEmpty() ? byId : byId + " AND (" + selection + ")";
    }

    private static int matchOrThrow(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return match;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = matchOrThrow(uri);
        Cursor cursor = helper.getReadableDatabase().query(tableOf(match), projection,
                withId(uri, match, selection), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), contentUriOf(match));
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case PAIRED_DEVICES:
                return "vnd.android.cursor.dir/vnd." + ViewerUris.AUTHORITY + "." + PairedDevicesColumns.TABLE;
            case PAIRED_DEVICE_ID:
                return "vnd.android.cursor.item/vnd." + ViewerUris.AUTHORITY + "." + PairedDevicesColumns.TABLE;
            case DEVICE_VALUES:
                return "vnd.android.cursor.dir/vnd." + ViewerUris.AUTHORITY + "." + DeviceValuesColumns.TABLE;
            case DEVICE_VALUE_ID:
                return "vnd.android.cursor.item/vnd." + ViewerUris.AUTHORITY + "." + DeviceValuesColumns.TABLE;
            case SETTINGS:
                return "vnd.android.cursor.dir/vnd." + ViewerUris.AUTHORITY + "." + SettingsColumns.TABLE;
            case SETTING_ID:
                return "vnd.android.cursor.item/vnd." + ViewerUris.AUTHORITY + "." + SettingsColumns.TABLE;
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = matchOrThrow(uri);
        if (match != PAIRED_DEVICES && match != DEVICE_VALUES && match != SETTINGS) {
            throw new IllegalArgumentException("Cannot insert into " + uri);
        }
        // a device value (keyed by device and name) or a setting (by name) written again replaces the old one
        int conflict = match == PAIRED_DEVICES ? SQLiteDatabase.CONFLICT_ABORT : SQLiteDatabase.CONFLICT_REPLACE;
        long id = helper.getWritableDatabase().insertWithOnConflict(tableOf(match), null, values, conflict);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(contentUriOf(match), null);
        return ContentUris.withAppendedId(contentUriOf(match), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = matchOrThrow(uri);
        int count = helper.getWritableDatabase().delete(tableOf(match), withId(uri, match, selection), selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(contentUriOf(match), null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = matchOrThrow(uri);
        int count = helper.getWritableDatabase().update(tableOf(match), values, withId(uri, match, selection), selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(contentUriOf(match), null);
        }
        return count;
    }
}
