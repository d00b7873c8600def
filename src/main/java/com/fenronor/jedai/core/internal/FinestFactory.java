package com.fenronor.jedai.core.internal;

public final class FinestFactory implements lc.b_2 {
	private final pc.a_2<IScheduledReportsInventory> inventoryProvider;
	private final pc.a_2<PlayServicesAvailability> availableProvider;
	private final pc.a_2<SuccessListener> successProvider;

	private FinestFactory(pc.a_2<IScheduledReportsInventory> inventoryProvider, pc.a_2<PlayServicesAvailability> availableProvider, pc.a_2<SuccessListener> successProvider) {
		this.inventoryProvider = inventoryProvider;
		this.availableProvider = availableProvider;
		this.successProvider = successProvider;
	}

	@Override
	public final Object get() {
		return new ScheduledReportsManager(inventoryProvider.get(), availableProvider.get(), successProvider.get());
	}

	public static FinestFactory create(pc.a_2<IScheduledReportsInventory> inventoryProvider, pc.a_2<PlayServicesAvailability> availableProvider, pc.a_2<SuccessListener> successProvider) {
		return new FinestFactory(inventoryProvider, availableProvider, successProvider);
	}
}
