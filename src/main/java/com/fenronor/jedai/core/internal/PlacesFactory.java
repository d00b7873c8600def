/*
 * Dagger factory for CountOutput: get asks the PlacesModule for it with a fresh CountInput from
 * the provider, create does the same for a given input, and both reject a null result.
 */
package com.fenronor.jedai.core.internal;

public final class PlacesFactory implements dagger.internal.Factory {
  private PlacesModule count;

  private javax.inject.Provider<CountInput> input;

  public PlacesFactory(PlacesModule count, javax.inject.Provider<CountInput> input) {
    this.count = count;
    this.input = input;
  }

  public static CountOutput create(PlacesModule count, CountInput countInput) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(count.provideCountOutput(countInput));
  }

  @Override
  public final Object get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(count.provideCountOutput(input.get()));
  }
}
