/*
 * Builds a new asset pack service on each get call from the context and the storage size
 * calculator.
 */
package appupdate;

import playcore.Provider;

public final class AssetPackManagerProvider implements Provider {
	private final Provider contextProvider;
	private final Provider storageSizeProvider;

	public AssetPackManagerProvider(Provider contextProvider, Provider storageSizeProvider) {
		this.contextProvider = contextProvider;
		this.storageSizeProvider = storageSizeProvider;
	}

	@Override
	public final Object get() {
		// The context provider must be the unwrapped ContextModuleProvider for this cast to
		// succeed.
		return new AssetPackService(((ContextModuleProvider) this.contextProvider).getContext(), (StorageSizeCalculator) this.storageSizeProvider.get());
	}
}
