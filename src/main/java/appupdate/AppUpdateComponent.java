/*
 * Wires the objects behind the update manager. A context provider feeds the storage-size,
 * asset-pack-service and helper providers, which feed the manager provider, and a checking
 * provider wraps that last one. Every provider except the context one is wrapped in
 * DoubleCheck.provider. getAppUpdateManager reads only the outermost provider.
 */
package appupdate;

import playcore.DoubleCheck;
import playcore.Provider;

public final class AppUpdateComponent {
	private final Provider contextProvider;
	private final Provider appUpdateManagerProvider;
	private final Provider appUpdateManagerFactoryProvider;
	private final Provider storageSizeProvider;
	private final Provider assetPackManagerProvider;
	private final Provider helperProvider;
	private final AppUpdateComponent selfReference;

	AppUpdateComponent(ContextHolder contextModule, AppUpdateModule diModule) {
		this.selfReference = this;

		// The raw ContextModuleProvider must stay unwrapped, because the downstream providers cast
		// it to that class to call getContext.
		this.contextProvider = new ContextModuleProvider(contextModule);
		this.storageSizeProvider = DoubleCheck.provider(new StorageCalculatorProvider(contextProvider));
		this.assetPackManagerProvider = DoubleCheck.provider(new AssetPackManagerProvider(contextProvider, storageSizeProvider));
		this.helperProvider = DoubleCheck.provider(new HelperProvider(contextProvider));
		// Each provider is created only after the providers it receives, so this order follows the
		// dependencies.
		this.appUpdateManagerProvider = DoubleCheck.provider(new AppUpdateManagerProvider(assetPackManagerProvider, helperProvider, contextProvider));
		this.appUpdateManagerFactoryProvider = DoubleCheck.provider(new CheckedAppUpdateManagerProvider(appUpdateManagerProvider));
	}

	public final AppUpdateManager getAppUpdateManager() {
		// Yields the implementation from the checking provider, cast to the public interface.
		return (AppUpdateManager) this.appUpdateManagerFactoryProvider.get();
	}
}
