/*
 * Callback interface whose one method receives an Android Intent.
 */
package com.fenronor.jedai.core.internal;

import android.content.Intent;

public interface IntentHandler {
	void handle(Intent intent);
}
