/*
 * Base for config items that serialise through toJSON; toString logs any JSONException and returns
 * an empty string.
 */
package com.fenronor.jedai.common.config;

import android.util.Log;

import org.json.JSONException;

public abstract class BaseSDKConfigItem {
    private static final String TAG = BaseSDKConfigItem.class.getSimpleName();

    protected abstract Object toJSON();

    @Override
    public String toString() {
        try {
            // toJSON() may throw JSONException without declaring it
            if (false) {
                // Never runs; it lets Java accept catching a checked exception the try body
                // otherwise cannot throw.
                throw (JSONException) null;
            }
            return toJSON().toString();
        } catch (JSONException e) {
            Log.e(TAG, "Failed to create string from object: " + e.getMessage());
            return "";
        }
    }
}
