/*
 * Creates a ScheduledReportsManager on each get() by drawing one value from each of three
 * providers (the reports inventory, Play Services availability and the success listener) and
 * passing them to its constructor in that order.
 */
package com.fenronor.jedai.core.internal;

public final class FinestFactory implements dagger.internal.Factory {
	private final javax.inject.Provider<IScheduledReportsInventory> inventoryProvider;
	private final javax.inject.Provider<PlayServicesAvailability> availableProvider;
	private final javax.inject.Provider<SuccessListener> successProvider;

	private FinestFactory(javax.inject.Provider<IScheduledReportsInventory> inventoryProvider, javax.inject.Provider<PlayServicesAvailability> availableProvider, javax.inject.Provider<SuccessListener> successProvider) {
		this.inventoryProvider = inventoryProvider;
		this.availableProvider = availableProvider;
		this.successProvider = successProvider;
	}

	@Override
	public final Object get() {
		// No null check is applied here, unlike the module-backed factories, because a constructor
		// call cannot return null and yields a new instance each time.
		return new ScheduledReportsManager(inventoryProvider.get(), availableProvider.get(), successProvider.get());
	}

	public static FinestFactory create(javax.inject.Provider<IScheduledReportsInventory> inventoryProvider, javax.inject.Provider<PlayServicesAvailability> availableProvider, javax.inject.Provider<SuccessListener> successProvider) {
		return new FinestFactory(inventoryProvider, availableProvider, successProvider);
	}
}
