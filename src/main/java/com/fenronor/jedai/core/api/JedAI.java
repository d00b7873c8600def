package com.fenronor.jedai.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.fenronor.jedai.core.internal.ApiModule;
import com.fenronor.jedai.core.internal.JedAIComponent;

import java.util.Locale;

/**
 * The SDK's entry: {@link #init} builds its object graph once a process with the application context,
 * {@link #start} turns tracking (the SDK's foreground service) on and {@link #stop} off.
 * {@link #getInstance} is null until {@link #init} ran (JedAIWeekData reads it so).
 */
public final class JedAI {
    private static volatile JedAI instance;

    private final Context context;
    private final JedAIApiComponent component;

    private JedAI(Context context, JedAIApiComponent component) {
        this.context = context;
        this.component = component;
    }

    public static JedAI getInstance() {
        return instance;
    }

    public static synchronized JedAI init(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            JedAIApiComponent component = JedAIComponent.builder()
                    .context(appContext)
                    .handler(new Handler(Looper.getMainLooper()))
                    .apiModule(new ApiModule())
                    .build();
            component.inject(JedAIApiWrapperThreadSafe.getInstance());
            instance = new JedAI(appContext, component);
        }
        return instance;
    }

    /** The SIM's country code (upper case), else the network's, else "". */
    public String getCountry() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony != null ? telephony.getSimCountryIso() : null;
        if ((country == null || country.isEmpty()) && telephony != null) {
            country = telephony.getNetworkCountryIso();
        }
        return country == null ? "" : country.toUpperCase(Locale.ROOT);
    }

    public void start() {
        component.providesForegroundServiceManager().setEnabled(context, true);
    }

    public void stop() {
        component.providesForegroundServiceManager().setEnabled(context, false);
    }
}
