package com.fenronor.jedai.core.internal;

public final class EventsFactory implements lc.b_2 {
    private final pc.a_2<JedAI> aiProvider;
    private final pc.a_2<com.fenronor.jedai.core.common.DeviceProperties> propertiesProvider;
    private final pc.a_2<kd.b_2> listenerProvider;

    private EventsFactory(pc.a_2<JedAI> provider, pc.a_2<com.fenronor.jedai.core.common.DeviceProperties> provider2, pc.a_2<kd.b_2> provider3) {
        this.aiProvider = provider;
        this.propertiesProvider = provider2;
        this.listenerProvider = provider3;
    }

    public static EventsFactory create(pc.a_2<JedAI> provider, pc.a_2<com.fenronor.jedai.core.common.DeviceProperties> provider2, pc.a_2<kd.b_2> provider3) {
        return new EventsFactory(provider, provider2, provider3);
    }

    @Override
    public final Object get() {
        return new EventsRegistry(this.aiProvider.get(), this.propertiesProvider.get(), this.listenerProvider.get());
    }
}
