/*
 * Produces an ExpirationTime on each get() call by resolving the database helper, success listener
 * and SystemTime providers and passing them, in that order, to calculator.calculate. A null result
 * throws instead of being returned. The calculator is held directly, so one instance is shared
 * across calls, while the three dependencies are fetched anew from their providers every time. The
 * constructor is private, so instances are built only through create.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.common.SystemTime;

public final class ExpirationTimeFactory implements dagger.internal.Factory {
    /**
     * Holds the calculation logic; unlike the other fields it is not wrapped in a Provider.
     */
    private final ExpirationCalculator calculator;

    private final javax.inject.Provider<JedAiDatabaseHelper> databaseHelper;

    private final javax.inject.Provider<OnSuccessListener> onSuccessListener;

    private final javax.inject.Provider<SystemTime> systemTime;

    private ExpirationTimeFactory(ExpirationCalculator calculator,
                                  javax.inject.Provider<JedAiDatabaseHelper> databaseHelper,
                                  javax.inject.Provider<OnSuccessListener> onSuccessListener,
                                  javax.inject.Provider<SystemTime> systemTime) {
        this.calculator = calculator;
        this.databaseHelper = databaseHelper;
        this.onSuccessListener = onSuccessListener;
        this.systemTime = systemTime;
    }

    @Override
    public final Object get() {
        return (ExpirationTime) dagger.internal.Preconditions.checkNotNullFromProvides(
                calculator.calculate(databaseHelper.get(), onSuccessListener.get(), systemTime.get()));
    }

    public static ExpirationTimeFactory create(ExpirationCalculator calculator,
                                               javax.inject.Provider<JedAiDatabaseHelper> databaseHelper,
                                               javax.inject.Provider<OnSuccessListener> onSuccessListener,
                                               javax.inject.Provider<SystemTime> systemTime) {
        return new ExpirationTimeFactory(calculator, databaseHelper, onSuccessListener, systemTime);
    }
}
