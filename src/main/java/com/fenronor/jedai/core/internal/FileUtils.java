/*
 * Dagger factory that produces a JedAIGeofence from the same inputs DeviceProperties uses, a fixed
 * FileToStringConverter and a FileLines provider. It calls convert rather than convertTo.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.geofence.JedAIGeofence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileUtils implements Factory<JedAIGeofence> {
  private final FileToStringConverter converter;

  private final Provider<FileLines> linesProvider;

  private FileUtils(FileToStringConverter converter, Provider<FileLines> linesProvider) {
    this.converter = converter;
    this.linesProvider = linesProvider;
  }

  public static FileUtils create(FileToStringConverter converter, Provider<FileLines> linesProvider) {
    return new FileUtils(converter, linesProvider);
  }

  @Override
  public final JedAIGeofence get() {
    // The lines are fetched on each get, and a null geofence from convert throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(converter.convert(linesProvider.get()));
  }
}
