package com.fenronor.jedai.core.internal;

public final class VisitListFactory implements lc.b_2 {
  private final DataLoader module;

  private final pc.a_2<DataModel> dataProvider;

  private VisitListFactory(DataLoader module, pc.a_2<DataModel> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public final Object get() {
    return lc.d_2.e(module.loadVisits(dataProvider.get()));
  }

  public static VisitListFactory create(DataLoader module, pc.a_2<DataModel> dataProvider) {
    return new VisitListFactory(module, dataProvider);
  }
}
