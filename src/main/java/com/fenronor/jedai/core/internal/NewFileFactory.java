package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewFileFactory implements Factory {

    private final Provider<SystemTime> systemTimeProvider;

    private NewFileFactory(
            Provider<SystemTime> systemTimeProvider
    ) {
        this.systemTimeProvider = systemTimeProvider;
    }

    public static NewFileFactory create(
            Provider<SystemTime> systemTimeProvider
    ) {
        return new NewFileFactory(systemTimeProvider);
    }

    @Override
    public final Object get() {
        return new newFile(systemTimeProvider.get()
        );
    }
}
