package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.internal.DaggerInternal.Factory;
import com.fenronor.jedai.core.internal.DaggerInternal.Preconditions;
import com.fenronor.jedai.core.internal.Inject.Provider;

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
