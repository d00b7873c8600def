package com.fenronor.jedai.core.internal;

public final class RegistrationMethods implements lc.b_2 {
  private final pc.a_2<BatteryBroadcastReceiver> receiverProvider;

  private final pc.a_2<PoiFinder> poiFinderProvider;

  private final pc.a_2<TagHolder> tagHolderProvider;

  private final pc.a_2<ClientSettingsBuilder> settingsBuilderProvider;

  private final pc.a_2<kd.b_2> dependencyProvider;

  private RegistrationMethods(pc.a_2<BatteryBroadcastReceiver> receiverProvider, pc.a_2<PoiFinder> poiFinderProvider, pc.a_2<TagHolder> tagHolderProvider, pc.a_2<ClientSettingsBuilder> settingsBuilderProvider, pc.a_2<kd.b_2> dependencyProvider) {

    this.receiverProvider = receiverProvider;
    this.poiFinderProvider = poiFinderProvider;
    this.tagHolderProvider = tagHolderProvider;
    this.settingsBuilderProvider = settingsBuilderProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static RegistrationMethods create(pc.a_2<BatteryBroadcastReceiver> receiverProvider, pc.a_2<PoiFinder> poiFinderProvider, pc.a_2<TagHolder> tagHolderProvider, pc.a_2<ClientSettingsBuilder> settingsBuilderProvider, pc.a_2<kd.b_2> dependencyProvider){

    return new RegistrationMethods(receiverProvider, poiFinderProvider, tagHolderProvider, settingsBuilderProvider, dependencyProvider);
  }

  @Override
  public final Object get() {
    return new RegistrationHandler(receiverProvider.get(), poiFinderProvider.get(), tagHolderProvider.get(), settingsBuilderProvider.get(), dependencyProvider.get());
  }
}
