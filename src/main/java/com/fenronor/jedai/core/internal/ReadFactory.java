/*
 * Creates a new DataReader on each get() from a CompletionTracker, a ComponentSource and a
 * coroutine dispatcher, resolved from their providers in that order.
 */
package com.fenronor.jedai.core.internal;

public final class ReadFactory implements dagger.internal.Factory {
	private final javax.inject.Provider<CompletionTracker> completeProvider;
	private final javax.inject.Provider<ComponentSource> componentProvider;
	/**
	 * Supplies the kotlinx CoroutineDispatcher passed as DataReader's third constructor argument.
	 */
	private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dependencyProvider;

	private ReadFactory(javax.inject.Provider<CompletionTracker> completeProvider, javax.inject.Provider<ComponentSource> componentProvider, javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dependencyProvider) {
		this.completeProvider = completeProvider;
		this.componentProvider = componentProvider;
		this.dependencyProvider = dependencyProvider;
	}

	@Override
	public final Object get() {
		// The constructor call yields a fresh DataReader each time, so no null check is applied.
		return new DataReader(completeProvider.get(), componentProvider.get(), dependencyProvider.get());
	}

	public static ReadFactory create(javax.inject.Provider<CompletionTracker> completeProvider, javax.inject.Provider<ComponentSource> componentProvider, javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dependencyProvider) {
		return new ReadFactory(completeProvider, componentProvider, dependencyProvider);
	}
}
