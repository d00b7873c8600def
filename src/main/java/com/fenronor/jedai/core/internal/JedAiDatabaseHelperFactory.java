package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JedAiDatabaseHelperFactory implements Factory {

    private final getUniqueUserId uniqueUserId;

    private final Provider<ForegroundServiceState$Active> activeProvider;

    private JedAiDatabaseHelperFactory(getUniqueUserId uniqueUserId,
                                       Provider<ForegroundServiceState$Active> activeProvider) {
        this.uniqueUserId = uniqueUserId;
        this.activeProvider = activeProvider;
    }

    public static JedAiDatabaseHelperFactory create(getUniqueUserId uniqueUserId,
                                                    Provider<ForegroundServiceState$Active> activeProvider) {
        return new JedAiDatabaseHelperFactory(uniqueUserId, activeProvider);
    }

    @Override
    public final Object get() {

        return Preconditions.checkNotNull(uniqueUserId.provideDatabaseHelper(activeProvider.get())
        );
    }
}
