package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.common.SystemTime;

public final class ExpirationTimeFactory implements lc.b_2 {
    private final ExpirationCalculator calculator;

    private final pc.a_2<JedAiDatabaseHelper> databaseHelper;

    private final pc.a_2<OnSuccessListener> onSuccessListener;

    private final pc.a_2<SystemTime> systemTime;

    private ExpirationTimeFactory(ExpirationCalculator calculator,
                                  pc.a_2<JedAiDatabaseHelper> databaseHelper,
                                  pc.a_2<OnSuccessListener> onSuccessListener,
                                  pc.a_2<SystemTime> systemTime) {
        this.calculator = calculator;
        this.databaseHelper = databaseHelper;
        this.onSuccessListener = onSuccessListener;
        this.systemTime = systemTime;
    }

    @Override
    public final Object get() {
        return (ExpirationTime) lc.d_2.e(
                calculator.calculate(databaseHelper.get(), onSuccessListener.get(), systemTime.get()));
    }

    public static ExpirationTimeFactory create(ExpirationCalculator calculator,
                                               pc.a_2<JedAiDatabaseHelper> databaseHelper,
                                               pc.a_2<OnSuccessListener> onSuccessListener,
                                               pc.a_2<SystemTime> systemTime) {
        return new ExpirationTimeFactory(calculator, databaseHelper, onSuccessListener, systemTime);
    }
}
