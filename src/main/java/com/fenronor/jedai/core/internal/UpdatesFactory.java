/*
 * Builds three location-update collaborators from dependencies the caller passes in. It holds no
 * state, so each call returns a new object.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

/**
 * Factory for creating UpdatesSource, MaxWaitProvider and
 * FastestIntervalProvider instances.
 */
public final class UpdatesFactory {

	public final UpdatesSource createUpdates(
			JedAiDatabaseHelper jedAiDatabaseHelper,
			OnSuccessListener locationSettingsProvider,
			com.fenronor.jedai.core.common.SystemTime systemTimeProvider
	) {
		// Callers see the DatabaseUpdatesSource only through the UpdatesSource type.
		return new DatabaseUpdatesSource(jedAiDatabaseHelper, locationSettingsProvider, systemTimeProvider);
	}

	public final MaxWaitProvider createMaxWait(
			Context contextProvider,
			LocationHistoryProvider historyDaoProvider
	) {
		// Passes the context and history provider unchanged to the constructor.
		return new MaxWaitProvider(contextProvider, historyDaoProvider);
	}

	public final FastestIntervalProvider createFastestInterval(
			Context contextProvider
	) {
		return new FastestIntervalProvider(contextProvider);
	}
}
