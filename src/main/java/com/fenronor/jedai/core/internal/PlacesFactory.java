package com.fenronor.jedai.core.internal;

public final class PlacesFactory implements lc.b_2 {
  private PlacesModule count;

  private pc.a_2<CountInput> input;

  public static CountOutput create(PlacesModule count, CountInput countInput) {
    return lc.d_2.e(count.provideCountOutput(countInput));
  }

  @Override
  public final Object get() {
    return lc.d_2.e(count.provideCountOutput(input.get()));
  }
}
