/*
 * Creates a new manager on each get call from the asset pack service, helper and context supplied
 * by its three providers.
 */
package appupdate;

import playcore.Provider;

public final class AppUpdateManagerProvider implements Provider {
	private final Provider assetPackManagerProvider;
	private final Provider helperProvider;
	private final Provider contextProvider;

	public AppUpdateManagerProvider(Provider assetPackManagerProvider, Provider helperProvider, Provider contextProvider) {
		this.assetPackManagerProvider = assetPackManagerProvider;
		this.helperProvider = helperProvider;
		this.contextProvider = contextProvider;
	}

	@Override
	public final Object get() {
		// The context provider is cast to ContextModuleProvider, so it must be that exact class
		// and not a wrapper, or the cast fails.
		return new AppUpdateManagerImpl((AssetPackService) assetPackManagerProvider.get(), (AppUpdateHelper) helperProvider.get(), ((ContextModuleProvider)contextProvider).getContext());
	}
}
