/*
 * Holds the context that ContextModuleProvider later reads and null-checks.
 */
package appupdate;

import android.content.Context;

final class ContextHolder {
	private final Context context;

	ContextHolder(Context appContext) {
		context = appContext;
	}

	final Context getContext() {
		return context;
	}
}
