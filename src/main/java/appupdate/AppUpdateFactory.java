/*
 * Keeps one component for the whole process, built lazily on the first call. The method is
 * synchronized, so concurrent first calls build only one, and later calls ignore their context
 * argument.
 */
package appupdate;

import android.content.Context;
import playcore.AppContextModule;

public final class AppUpdateFactory {
	private static AppUpdateComponent component = null;

	static synchronized AppUpdateComponent getComponent(Context appContext) {
		if (component == null) {
			component = new AppUpdateComponentBuilder(null).setContextModule(new ContextHolder(AppContextModule.provideContext(appContext))).build();
		}
		return component;
	}
}
