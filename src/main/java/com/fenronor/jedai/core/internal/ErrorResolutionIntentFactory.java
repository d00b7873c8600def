package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.mapper.Mapper;
import com.fenronor.jedai.common.stats.MetricsType;
import com.fenronor.jedai.common.stats.Stats;
import com.fenronor.jedai.core.common.SystemTime;

public final class ErrorResolutionIntentFactory implements lc.b_2 {
  private final pc.a_2<ReconnectHandler> reconnectProvider;

  private final pc.a_2<JedAiDatabaseHelper> helperProvider;

  private final pc.a_2<SystemTime> timeProvider;

  private final pc.a_2<ConnectionCallbacks> callbacksProvider;

  private final pc.a_2<OrderedHint> hintProvider;

  private final pc.a_2<Mapper<MetricsType, Stats.Type>> mapperProvider;

  private ErrorResolutionIntentFactory(pc.a_2<ReconnectHandler> reconnectProvider,
      pc.a_2<JedAiDatabaseHelper> helperProvider, pc.a_2<SystemTime> timeProvider,
      pc.a_2<ConnectionCallbacks> callbacksProvider, pc.a_2<OrderedHint> hintProvider,
      pc.a_2<Mapper<MetricsType, Stats.Type>> mapperProvider) {
    this.reconnectProvider = reconnectProvider;
    this.helperProvider = helperProvider;
    this.timeProvider = timeProvider;
    this.callbacksProvider = callbacksProvider;
    this.hintProvider = hintProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Object get() {
    return new ErrorResolutionIntent(reconnectProvider.get(), helperProvider.get(), timeProvider.get(), callbacksProvider.get(), hintProvider.get(), mapperProvider.get());
  }

  public static ErrorResolutionIntentFactory create(pc.a_2<ReconnectHandler> reconnectProvider,
      pc.a_2<JedAiDatabaseHelper> helperProvider, pc.a_2<SystemTime> timeProvider,
      pc.a_2<ConnectionCallbacks> callbacksProvider, pc.a_2<OrderedHint> hintProvider,
      pc.a_2<Mapper<MetricsType, Stats.Type>> mapperProvider) {
    return new ErrorResolutionIntentFactory(reconnectProvider, helperProvider, timeProvider, callbacksProvider, hintProvider, mapperProvider);
  }
}
