package com.fenronor.jedai.core.network;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request (method, url, headers, body) that {@link NetworkCall} sends; it can be stored in a table row
 * so a request is retried after a restart.
 */
@Keep
public abstract class BaseRequest {
    private long id = -1;
    private String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String body;
    private int version = 1;

    public BaseRequest() {
    }

    public BaseRequest(String url) {
        this.url = url;
    }

    /** HTTP method: GET, HEAD, POST ... */
    public abstract String getMethod();

    /** Called once the call that sent this request has completed. */
    public void finish() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int version() {
        return version;
    }

    public String getTableName() {
        return "requests";
    }

    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("method", getMethod());
        values.put("url", url);
        values.put("headers", new JSONObject(headers).toString());
        values.put("body", body);
        values.put("version", version);
        return values;
    }

    public boolean readFromCursor(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
        version = cursor.getInt(cursor.getColumnIndexOrThrow("version"));
        headers.clear();
        String stored = cursor.getString(cursor.getColumnIndexOrThrow("headers"));
        if (stored != null) {
            try {
                JSONObject json = new JSONObject(stored);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    headers.put(key, json.getString(key));
                }
            } catch (JSONException e) {
                return false;
            }
        }
        return true;
    }

    /** Drops the state of a previous send so the request can be sent again. */
    public void reset() {
    }
}
