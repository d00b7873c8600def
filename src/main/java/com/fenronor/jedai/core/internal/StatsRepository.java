package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.stats.MetricsType;
import com.fenronor.jedai.common.stats.Stats;
import com.fenronor.jedai.common.stats.TimeRange;
import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator;

import java.util.Map;
import java.util.Set;

public interface StatsRepository {
    void clear();

    void clear(Set<Stats.Type> types);

    Map<String, Stats.Type> loadTypes();

    Stats clear(String key, String from, String to, TimeRange timeRange);

    Stats clear(String key, String from, String to, TimeRange timeRange, Long withoutTimeStamp);

    Map<String, Stats> clear(Stats.Type type, TimeRange timeRange, long before);

    Stats save(Stats.Type type, String key, String subject, TimeRange timeRange, long value);

    void save(String key, StatsTarget target, String subject, String extra);

    void save(Map<String, Stats.Type> types);

    Stats count(String scope, String type, String name, TimeRange timeRange);

    Map<String, Stats> count(Stats.Type type, TimeRange timeRange);

    void count(Stats.Type type, StatsTarget target, String name, String scope);

    void count(StatsQuery query);

    Map<String, Stats> get(String key, TimeRange timeRange, long lastTimestamp);

    Map<String, Stats> get(String key, TimeRange timeRange, long lastTimestamp, Long withoutTimeStamp);

    void get(Stats.Type type, StatsCalculator statsCalculator, Long withoutTimeStamp);

    void get(String key, MetricsType type, StatsCalculator statsCalculator, Long withoutTimeStamp);

    Stats load(Stats.Type type, String key, String from, TimeRange timeRange);

    Map<String, Stats> load(String key, TimeRange timeRange);

    void clear(StatsQuery query);
}
