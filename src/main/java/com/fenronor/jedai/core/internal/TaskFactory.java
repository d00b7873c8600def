/*
 * Creates a new JedAITask around a JedAiDatabaseHelper taken from its provider on each get call,
 * and create is the public way to build the factory.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskFactory implements Factory {
  private final Provider<JedAiDatabaseHelper> helperProvider;

  private TaskFactory(Provider<JedAiDatabaseHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    return new JedAITask(helperProvider.get());
  }

  public static TaskFactory create(Provider<JedAiDatabaseHelper> helperProvider) {
    return new TaskFactory(helperProvider);
  }
}
