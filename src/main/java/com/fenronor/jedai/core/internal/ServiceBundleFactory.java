/*
 * Dagger factory that gathers nine dependencies and builds a ServiceBundle from them. They run
 * from the name bytes and service input, through the battery receiver, location history, office
 * list and warning, to the database helper. create just stores the providers. Each get call
 * resolves all nine again, in a fixed order, and constructs a new bundle.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.fenronor.jedai.core.repository.location.LocationHistory;

public final class ServiceBundleFactory implements Factory {
    /**
     * One provider per ServiceBundle constructor parameter, kept unresolved so each get sees the
     * graph's current values.
     */
    private final Provider<NameBytes> bytesProvider;
    private final Provider<ServiceInput> inputProvider;
    private final Provider<VersionInfo> versionProvider;
    private final Provider<SizeInfo> sizeProvider;
    private final Provider<BatteryBroadcastReceiver> receiverProvider;
    private final Provider<LocationHistory> historyProvider;
    private final Provider<OfficeList> officesProvider;
    private final Provider<Warning> warningProvider;
    private final Provider<JedAiDatabaseHelper> helperProvider;

    private ServiceBundleFactory(Provider<NameBytes> bytesProvider,
                   Provider<ServiceInput> inputProvider,
                   Provider<VersionInfo> versionProvider,
                   Provider<SizeInfo> sizeProvider,
                   Provider<BatteryBroadcastReceiver> receiverProvider,
                   Provider<LocationHistory> historyProvider,
                   Provider<OfficeList> officesProvider,
                   Provider<Warning> warningProvider,
                   Provider<JedAiDatabaseHelper> helperProvider) {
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

    public static ServiceBundleFactory create(Provider<NameBytes> bytesProvider,
                                Provider<ServiceInput> inputProvider,
                                Provider<VersionInfo> versionProvider,
                                Provider<SizeInfo> sizeProvider,
                                Provider<BatteryBroadcastReceiver> receiverProvider,
                                Provider<LocationHistory> historyProvider,
                                Provider<OfficeList> officesProvider,
                                Provider<Warning> warningProvider,
                                Provider<JedAiDatabaseHelper> helperProvider) {
        return new ServiceBundleFactory(bytesProvider, inputProvider, versionProvider, sizeProvider, receiverProvider,
                historyProvider, officesProvider, warningProvider, helperProvider);
    }

    @Override
    public final Object get() {
        // Resolving into locals fixes the order the providers run in: bytes first, helper last. If
        // any provider throws, the later ones are not asked and no bundle is built.
        NameBytes nameBytes = this.bytesProvider.get();
        ServiceInput serviceInput = this.inputProvider.get();
        VersionInfo versionInfo = this.versionProvider.get();
        SizeInfo sizeInfo = this.sizeProvider.get();
        BatteryBroadcastReceiver receiver = this.receiverProvider.get();
        LocationHistory history = this.historyProvider.get();
        OfficeList offices = this.officesProvider.get();
        Warning warning = this.warningProvider.get();
        JedAiDatabaseHelper helper = this.helperProvider.get();

        // The arguments follow the constructor's parameter order. Adding a dependency needs a new
        // field, a constructor and create parameter, a get above and a matching position in this
        // call.
        return new ServiceBundle(nameBytes, serviceInput, versionInfo, sizeInfo,
                receiver, history,
                offices, warning, helper);
    }
}
