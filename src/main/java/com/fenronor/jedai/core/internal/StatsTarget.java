package com.fenronor.jedai.core.internal;

/** The target a stat is saved or counted for ({@link StatsRepository}). */
public interface StatsTarget {
}
