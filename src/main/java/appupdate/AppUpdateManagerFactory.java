/*
 * Public entry point that returns the manager from the shared, lazily built component.
 */
package appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
	public static AppUpdateManager create(Context context) {
		return AppUpdateFactory.getComponent(context).getAppUpdateManager();
	}
}
