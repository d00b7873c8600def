/*
 * Clusters entities through a native method in the core-lib library. The library is loaded on the
 * first call to cluster, and later calls retry the load until it succeeds. When loading fails, the
 * error is logged and cluster returns null instead of clusters. The static initializer sets a
 * numeric key and the logger. decode combines that key with a per-call key and each character's
 * index to build the log text.
 */
package com.fenronor.jedai.core.clustering.algorithm;

import android.view.KeyEvent;

import com.fenronor.jedai.core.clustering.Clusters;
import com.fenronor.jedai.core.clustering.Entity;
import com.fenronor.jedai.core.internal.ProtocolCounters;
import com.fenronor.jedai.core.logger.JedAILogger;

import java.util.Collection;

public class ClusteringAlgorithmImpl implements ClusteringAlgorithm {
    /**
     * Static, so the outcome of the load is shared by all instances; it turns true only after
     * System.loadLibrary returns without error.
     */
    private static boolean libraryLoaded = false;
    private static long decodeKey;
    private static final JedAILogger logger;

    @Override
    public final Clusters cluster(Collection<Entity> entities, double bandwidth) {
        loadNativeLibrary();
        return (! libraryLoaded)? null: getClusters(entities.toArray(), bandwidth);
    }

    private static void loadNativeLibrary() {
        if (!libraryLoaded) {
            try {
                System.loadLibrary("core-lib");
                libraryLoaded = true;
            } catch (UnsatisfiedLinkError e) {
                logger.error(e, decode("", 43313 - KeyEvent.getDeadChar(0, 0)).intern());
            }
        }
    }

    private native Clusters getClusters(Object[] entities, double bandwidth);

    static {
        initDecodeKey();
        logger = JedAILogger.getLogger(ClusteringAlgorithm.class);
    }

    // XOR-decodes an obfuscated string using the shared counter state
    private static String decode(String encoded, int key) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // The key and index live in ProtocolCounters instead of locals, so the lock keeps any
        // other code that holds the same lock from changing them while this loop runs.
        synchronized (ProtocolCounters.lock) {
            ProtocolCounters.key = key;
            char[] content = new char[source.length];
            ProtocolCounters.index = 0;
            while (true) {
                int i = ProtocolCounters.index;
                if (i >= source.length) {
                    return new String(content);
                }
                // Each char is XORed with the call key times its index and with decodeKey, and the
                // long result is cast back to char, which keeps only its low 16 bits.
                content[i] = (char) (source[i] ^ ProtocolCounters.key * i ^ decodeKey);
                ProtocolCounters.index++;
            }
        }
    }

    static void initDecodeKey() {
        decodeKey = 1622587892015773457L;
    }
}
