/*
 * Contract for models read from a Cursor row and written back as ContentValues.
 */
package com.fenronor.jedai.core.common;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Keep;

@Keep
public interface DataModel {

    @Keep
    void restore(Cursor cursor);

    @Keep
    ContentValues toContentValues();

}
