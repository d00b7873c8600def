/*
 * Declares the objects the dependency component exposes for the SDK API, each through its own
 * provides method, among them the context, system time, preferences factory, two coroutine
 * dispatchers and the network call factory. The inject method fills the fields of a thread-safe
 * API wrapper.
 */
package com.fenronor.jedai.core.api;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Keep;

import com.fenronor.jedai.core.common.CpuStatsProvider;
import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.internal.ApiModule;
import com.fenronor.jedai.core.network.FenronorNetworkCallFactory;
import com.fenronor.jedai.core.service.ForegroundServiceManager;
import com.fenronor.jedai.core.service.JedAITask;
import com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory;

import kotlinx.coroutines.CoroutineDispatcher;

@Keep
public interface JedAIApiComponent {

    @Keep
    JedAIApiInternal providesJedAiApiInternal();

    @Keep
    Context providesContext();

    @Keep
    CpuStatsProvider providesCpuStatsProvider();

    @Keep
    DeviceProperties providesDeviceProperties();

    @Keep
    ISharedPreferencesFactory providesPreferencesFactory();

    @Keep
    JedAITask providesJedAITask();

    @Keep
    ForegroundServiceManager providesForegroundServiceManager();

    @Keep
    SystemTime providesSystemTime();

    @Keep
    CoroutineDispatcher provideMainHandlerDispatcher();

    @Keep
    CoroutineDispatcher provideBackgroundHandlerDispatcher();

    @Keep
    FenronorNetworkCallFactory provideNetworkCallFactory();

    void inject(JedAIApiWrapperThreadSafe jedAIApiWrapperThreadSafe);

    /**
     * Each setter returns the Builder, so the ApiModule, Context and Handler can be set in one
     * chained expression that ends with build.
     */
    interface Builder {
        Builder apiModule(ApiModule apiModule);

        JedAIApiComponent build();

        Builder context(Context context);

        Builder handler(Handler handler);
    }
}
