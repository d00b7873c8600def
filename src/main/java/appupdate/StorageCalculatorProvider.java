/*
 * Creates a new storage size calculator on each get call, using the context read through the
 * ContextModuleProvider cast.
 */
package appupdate;

import playcore.Provider;

public final class StorageCalculatorProvider implements Provider {
	private final Provider contextProvider;

	public StorageCalculatorProvider(Provider contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public final Object get() {
		return new StorageSizeCalculator(((ContextModuleProvider) this.contextProvider).getContext());
	}
}
