/*
 * Turns a bit mask of requested data kinds into lazily created DataSource objects that share one
 * Context and DeviceProperties. getSources walks DataSource.supportedFlags and ORs each accepted
 * flag into a running total. Flag 1 maps to the primary source and flag 2 to the secondary one.
 * Each source is built on first request and reused after that. If the accepted flags don't add up
 * exactly to the mask, the call throws IllegalStateException instead of returning a partial list.
 * The static counters are shared by all instances and rewritten throughout, and they decide which
 * branch each loop step takes.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class DataSourceRegistry {

    /**
     * Static key handed to CharShuffler.shuffle and mixed into every character by decode.
     */
    private static long key = -3250037397153195628L;
    private static int stateCounter = 0;
    private static int stateIndex = 1;

    private com.fenronor.jedai.core.common.DeviceProperties properties;
    private final Context context;
    private DataSource secondarySource;
    private DataSource primarySource;


    public DataSourceRegistry(Context context, com.fenronor.jedai.core.common.DeviceProperties deviceProperties) {
        this.context = context;
        this.properties = deviceProperties;
    }

    /**
     * Traced from fresh counters with supportedFlags {1, 2} and mask 3: stateCounter 12 is even,
     * so the AND test runs, flag 1 adds the primary source, flag 2 adds the secondary source,
     * combined reaches 3 and the list is returned in flag order.
     */
    public List<DataSource> getSources(long mask) {
        List<DataSource> sources = new ArrayList<DataSource>();
        long[] flags = DataSource.supportedFlags;
        int length = flags.length;
        long combined = 0;
        int i = 0;
        while (i < length) {
            stateCounter = (stateIndex + 11) % 128;

            long flag;
            if(!(stateCounter % 2 != 0)) {
                flag = flags[i];
                if((flag & mask) == 0){

                } else {
                    combined = combined | flag;
                    if (flag == 1) {
                        stateIndex = (stateCounter + 29) % 128;
                        sources.add(getPrimarySource());
                    }

                    if (flag == 2) {
                        sources.add(getSecondarySource());
                    }
                }
            } else {
                flag = flags[i];
                if((flag ^ mask) == 0){

                } else {
                    combined = combined | flag;
                    if (flag == 1) {
                        stateIndex = (stateCounter + 29) % 128;
                        sources.add(getPrimarySource());
                    }

                    if (flag == 2) {
                        sources.add(getSecondarySource());
                    }
                }
            }

            i++;
            stateCounter = (stateIndex + 41) % 128;
        }

        // This is an equality check, not a subset check: a requested bit with no matching
        // supported flag leaves combined short of mask, and the whole call fails.
        if (combined == mask) {
            return sources;
        }

        throw new IllegalStateException(decode("",Color.green(0)).intern());
    }

    /**
     * Creates the primary source on first use and returns the cached instance afterwards, moving
     * the shared counters as it goes.
     */
    private DataSource getPrimarySource() {
        stateCounter = (stateIndex + 49) % 128;
        if (this.primarySource == null) {
            this.primarySource = new PrimaryDataSource(context, properties);
        }

        DataSource source = this.primarySource;
        int i2 = stateIndex + 75;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return source;
        } else {
            throw null;
        }

    }

    /**
     * Same lazy caching as getPrimarySource, for the secondary source.
     */
    private DataSource getSecondarySource() {
        stateIndex = (stateCounter + 121) % 128;
        if ((stateIndex % 2 == 0)) {
            throw null;
        } else if (this.secondarySource == null) {
            this.secondarySource = new SecondaryDataSource(context, properties);
        }

        DataSource source = this.secondarySource;
        int i1 = stateIndex + 81;
        stateCounter = i1 % 128;
        if (i1 % 2 == 0) {
            return source;
        } else {
            throw null;
        }

    }

    // Decodes an encoded string; the first four chars of the shuffled buffer are skipped
    private static String decode(String str, int i) {
        char[] chars = (str != null) ? str.toCharArray() : null;
        // The loop index and offset are static fields of CharShuffler that other callers share, so
        // the whole pass runs under its lock.
        synchronized (CharShuffler.lock) {
            char[] shuffled = CharShuffler.shuffle(key, chars, i);
            CharShuffler.position = 4;
            while (CharShuffler.position < shuffled.length) {
                CharShuffler.offset = CharShuffler.position - 4;
                int pos = CharShuffler.position;
                shuffled[pos] = (char) (shuffled[pos] ^ shuffled[pos % 4] ^ CharShuffler.offset * key);
                CharShuffler.position++;
            }
            return new String(shuffled, 4, shuffled.length - 4);
        }
    }

}
