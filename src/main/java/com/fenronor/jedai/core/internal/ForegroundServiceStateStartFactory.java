package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForegroundServiceStateStartFactory implements Factory {
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<setResultCode> setResultCodeProvider;
    private final Provider<setContentView> setContentViewProvider;
    private final Provider<setResult> setResultProvider;
    private final Provider<getPreferences> getPreferencesProvider;
    private final Provider<onReceive> onReceiveProvider;
    private final Provider<getResultExtras> getResultExtrasProvider;
    private final Provider<saveConfigs> saveConfigsProvider;
    private final Provider<doWork> doWorkProvider;
    private final Provider<getResultCode> getResultCodeProvider;
    private final Provider<JedAITask> jedAITaskProvider;
    private final Provider<restart> restartProvider;
    private final Provider<openContextMenu> openContextMenuProvider;

    private ForegroundServiceStateStartFactory(
            Provider<DatabaseHelper> databaseHelperProvider,
            Provider<setResultCode> setResultCodeProvider,
            Provider<setContentView> setContentViewProvider,
            Provider<setResult> setResultProvider,
            Provider<getPreferences> getPreferencesProvider,
            Provider<onReceive> onReceiveProvider,
            Provider<getResultExtras> getResultExtrasProvider,
            Provider<saveConfigs> saveConfigsProvider,
            Provider<doWork> doWorkProvider,
            Provider<getResultCode> getResultCodeProvider,
            Provider<JedAITask> jedAITaskProvider,
            Provider<restart> restartProvider,
            Provider<openContextMenu> openContextMenuProvider) {
        this.databaseHelperProvider = databaseHelperProvider;
        this.setResultCodeProvider = setResultCodeProvider;
        this.setContentViewProvider = setContentViewProvider;
        this.setResultProvider = setResultProvider;
        this.getPreferencesProvider = getPreferencesProvider;
        this.onReceiveProvider = onReceiveProvider;
        this.getResultExtrasProvider = getResultExtrasProvider;
        this.saveConfigsProvider = saveConfigsProvider;
        this.doWorkProvider = doWorkProvider;
        this.getResultCodeProvider = getResultCodeProvider;
        this.jedAITaskProvider = jedAITaskProvider;
        this.restartProvider = restartProvider;
        this.openContextMenuProvider = openContextMenuProvider;
    }

    public static ForegroundServiceStateStartFactory create(
            Provider<DatabaseHelper> databaseHelperProvider,
            Provider<setResultCode> setResultCodeProvider,
            Provider<setContentView> setContentViewProvider,
            Provider<setResult> setResultProvider,
            Provider<getPreferences> getPreferencesProvider,
            Provider<onReceive> onReceiveProvider,
            Provider<getResultExtras> getResultExtrasProvider,
            Provider<saveConfigs> saveConfigsProvider,
            Provider<doWork> doWorkProvider,
            Provider<getResultCode> getResultCodeProvider,
            Provider<JedAITask> jedAITaskProvider,
            Provider<restart> restartProvider,
            Provider<openContextMenu> openContextMenuProvider) {
        return new ForegroundServiceStateStartFactory(
                databaseHelperProvider,
                setResultCodeProvider,
                setContentViewProvider,
                setResultProvider,
                getPreferencesProvider,
                onReceiveProvider,
                getResultExtrasProvider,
                saveConfigsProvider,
                doWorkProvider,
                getResultCodeProvider,
                jedAITaskProvider,
                restartProvider,
                openContextMenuProvider);
    }

    @Override
    public final Object get() {
        return new ForegroundServiceState$Start(
                databaseHelperProvider,
                setResultCodeProvider,
                setContentViewProvider,
                setResultProvider,
                getPreferencesProvider,
                onReceiveProvider,
                getResultExtrasProvider,
                saveConfigsProvider,
                doWorkProvider,
                getResultCodeProvider,
                jedAITaskProvider,
                restartProvider,
                openContextMenuProvider);
    }
}
