/*
 * Defines the callback for receiving an Android Intent through a single onIntent method.
 */
package com.fenronor.jedai.core.internal;

import android.content.Intent;

public interface IntentListener {
    void onIntent(Intent intent);
}
