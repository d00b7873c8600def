/*
 * Merges SampleValue samples by taking the smallest value and the earliest timestamp separately,
 * so the result may pair a value and a timestamp from different samples. mergeIncluding folds the
 * latest sample in after the collection. mergeExcluding skips it by reference identity, so an
 * equal but distinct object is still counted.
 */
package com.fenronor.jedai.core.internal;

import java.util.Collection;

public final class SampleMinMerger implements SampleMerger {


    @Override
    public Matchable mergeExcluding(Collection<Matchable> collection, Matchable matchable) {
        // With an empty collection, or one holding only the latest sample, these starting values
        // survive and the result is SampleValue(Float.MAX_VALUE, Long.MAX_VALUE).
        float value = Float.MAX_VALUE;
        long minTimestamp = Long.MAX_VALUE;
        for (Matchable item : collection) {
            if (item != matchable) {
                // Each item is cast, so any Matchable that is not a SampleValue throws
                // ClassCastException.
                SampleValue sample = (SampleValue) item;
                long timestamp = sample.getTimestamp();
                float value2 = sample.getValue();
                if (minTimestamp > timestamp) {
                    minTimestamp = timestamp;
                }
                if (value > value2) {
                    value = value2;
                }
            }
        }

        return new SampleValue(value, minTimestamp);
    }

    @Override
    public Matchable mergeIncluding(Collection<Matchable> collection, Matchable matchable) {
        float value = Float.MAX_VALUE;
        long minTimestamp = Long.MAX_VALUE;
        for (Matchable item : collection) {
            SampleValue sample = (SampleValue) item;
            long timestamp = sample.getTimestamp();
            float value2 = sample.getValue();
            if (minTimestamp > timestamp) {
                minTimestamp = timestamp;
            }
            if (value > value2) {
                value = value2;
            }
        }
        // Example: collection {(5.0, t=200), (3.0, t=300)} plus latest (4.0, t=100) gives (3.0,
        // t=100).
        SampleValue latestSample = (SampleValue) matchable;
        long timestamp2 = latestSample.getTimestamp();
        float value3 = latestSample.getValue();
        if (minTimestamp > timestamp2) {
            minTimestamp = timestamp2;
        }
        if (value > value3) {
            value = value3;
        }
        return new SampleValue(value, minTimestamp);
    }
}
