/*
 * Passes on the manager from the wrapped provider, cast to the implementation class, and fails
 * through checkNotNull rather than returning null.
 */
package appupdate;

import playcore.Preconditions;
import playcore.Provider;

public final class CheckedAppUpdateManagerProvider implements Provider {
	private final Provider appUpdateManagerProvider;

	public CheckedAppUpdateManagerProvider(Provider diProvider) {
		appUpdateManagerProvider = diProvider;
	}

	@Override
	public final Object get() {
		AppUpdateManagerImpl appUpdateManager = (AppUpdateManagerImpl) appUpdateManagerProvider.get();
		Preconditions.checkNotNull(appUpdateManager);
		return appUpdateManager;
	}
}
