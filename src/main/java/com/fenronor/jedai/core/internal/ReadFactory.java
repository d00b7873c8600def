package com.fenronor.jedai.core.internal;

public final class ReadFactory implements lc.b_2 {
	private final pc.a_2<CompletionTracker> completeProvider;
	private final pc.a_2<ComponentSource> componentProvider;
	private final pc.a_2<kd.b_2> dependencyProvider;

	private ReadFactory(pc.a_2<CompletionTracker> completeProvider, pc.a_2<ComponentSource> componentProvider, pc.a_2<kd.b_2> dependencyProvider) {
		this.completeProvider = completeProvider;
		this.componentProvider = componentProvider;
		this.dependencyProvider = dependencyProvider;
	}

	@Override
	public final Object get() {
		return new DataReader(completeProvider.get(), componentProvider.get(), dependencyProvider.get());
	}

	public static ReadFactory create(pc.a_2<CompletionTracker> completeProvider, pc.a_2<ComponentSource> componentProvider, pc.a_2<kd.b_2> dependencyProvider) {
		return new ReadFactory(completeProvider, componentProvider, dependencyProvider);
	}
}
