package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.internal.Injection.Binding;
import com.fenronor.jedai.core.internal.Providers.Source;
import com.fenronor.jedai.core.repository.location.LocationHistory;

public final class ServiceBundleFactory implements Binding {
    private final Source<NameBytes> bytesProvider;
    private final Source<ServiceInput> inputProvider;
    private final Source<VersionInfo> versionProvider;
    private final Source<SizeInfo> sizeProvider;
    private final Source<BatteryBroadcastReceiver> receiverProvider;
    private final Source<LocationHistory> historyProvider;
    private final Source<OfficeList> officesProvider;
    private final Source<Warning> warningProvider;
    private final Source<JedAiDatabaseHelper> helperProvider;

    private ServiceBundleFactory(Source<NameBytes> bytesProvider,
                   Source<ServiceInput> inputProvider,
                   Source<VersionInfo> versionProvider,
                   Source<SizeInfo> sizeProvider,
                   Source<BatteryBroadcastReceiver> receiverProvider,
                   Source<LocationHistory> historyProvider,
                   Source<OfficeList> officesProvider,
                   Source<Warning> warningProvider,
                   Source<JedAiDatabaseHelper> helperProvider) {
        this.bytesProvider = bytesProvider;
        this.inputProvider = inputProvider;
        this.versionProvider = versionProvider;
        this.sizeProvider = sizeProvider;
        this.receiverProvider = receiverProvider;
        this.historyProvider = historyProvider;
        this.officesProvider = officesProvider;
        this.warningProvider = warningProvider;
        this.helperProvider = helperProvider;
    }

    public static ServiceBundleFactory create(Source<NameBytes> bytesProvider,
                                Source<ServiceInput> inputProvider,
                                Source<VersionInfo> versionProvider,
                                Source<SizeInfo> sizeProvider,
                                Source<BatteryBroadcastReceiver> receiverProvider,
                                Source<LocationHistory> historyProvider,
                                Source<OfficeList> officesProvider,
                                Source<Warning> warningProvider,
                                Source<JedAiDatabaseHelper> helperProvider) {
        return new ServiceBundleFactory(bytesProvider, inputProvider, versionProvider, sizeProvider, receiverProvider,
                historyProvider, officesProvider, warningProvider, helperProvider);
    }

    @Override
    public final Object get() {
        NameBytes nameBytes = this.bytesProvider.get();
        ServiceInput serviceInput = this.inputProvider.get();
        VersionInfo versionInfo = this.versionProvider.get();
        SizeInfo sizeInfo = this.sizeProvider.get();
        BatteryBroadcastReceiver receiver = this.receiverProvider.get();
        LocationHistory history = this.historyProvider.get();
        OfficeList offices = this.officesProvider.get();
        Warning warning = this.warningProvider.get();
        JedAiDatabaseHelper helper = this.helperProvider.get();

        return new ServiceBundle(nameBytes, serviceInput, versionInfo, sizeInfo,
                receiver, history,
                offices, warning, helper);
    }
}
