/*
 * Creates a new update helper on each get call, using the context read through the
 * ContextModuleProvider cast.
 */
package appupdate;

import playcore.Provider;

public final class HelperProvider implements Provider {
	private final Provider contextProvider;

	public HelperProvider(Provider contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public final Object get() {
		return new AppUpdateHelper(((ContextModuleProvider) contextProvider).getContext());
	}
}
