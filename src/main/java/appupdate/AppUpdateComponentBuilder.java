/*
 * Collects the context holder and builds the component, and refuses to build until that holder has
 * been set.
 */
package appupdate;

import playcore.Preconditions;

public final class AppUpdateComponentBuilder {
	private ContextHolder contextModule;

	AppUpdateComponentBuilder(ComponentBuilderHelper helper) {
	}

	public final AppUpdateComponent build() {
		Preconditions.checkBuilderRequirement(contextModule, ContextHolder.class);
		// The module argument is passed as null.
		return new AppUpdateComponent(contextModule, null);
	}

	public final AppUpdateComponentBuilder setContextModule(ContextHolder diModule) {
		contextModule = diModule;
		return this;
	}
}
