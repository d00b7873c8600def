package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.internal.Injection.Binding;
import com.fenronor.jedai.core.internal.Providers.Source;

public final class ResultCodeStoreFactory implements Binding {
    private final Source<JedAiDatabaseHelper> helperProvider;

    private ResultCodeStoreFactory(Source<JedAiDatabaseHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static ResultCodeStoreFactory create(Source<JedAiDatabaseHelper> helperProvider) {
        return new ResultCodeStoreFactory(helperProvider);
    }

    @Override
    public final Object get() {
        return new ResultCodeStore(this.helperProvider.get());
    }
}
