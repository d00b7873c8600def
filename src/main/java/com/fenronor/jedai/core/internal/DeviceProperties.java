/*
 * Dagger factory that produces a Converter by passing FileLines to converter.convertTo. The
 * converter is fixed at creation, while the lines are requested on every get.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceProperties implements Factory<Converter> {
  private final FileToStringConverter converter;

  private final Provider<FileLines> linesProvider;

  private DeviceProperties(FileToStringConverter converter, Provider<FileLines> linesProvider) {
    this.converter = converter;
    this.linesProvider = linesProvider;
  }

  public static DeviceProperties create(FileToStringConverter converter, Provider<FileLines> linesProvider) {
    return new DeviceProperties(converter, linesProvider);
  }

  @Override
  public final Converter get() {
    // If convertTo returns null, get throws NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(converter.convertTo(linesProvider.get()));
  }
}
