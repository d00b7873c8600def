package com.fenronor.jedai.core.internal;

import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.fenronor.jedai.core.logger.JedAILogger;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCache<T> {

    private static int keyInt;
    private static long keyLong;
    private static int counter = 1;
    private static char keyChar;
    private static final JedAILogger logger;
    private static int seed;

    // counter and seed only steer the branch arithmetic in this class
    static {
        initKeys();
        logger = JedAILogger.getLogger(AbstractCache.class.getName());
        int i = counter + 17;
        seed = i % 128;
        int i2 = i % 2;
    }

    private final Handler handler;
    private final Map<T, Matchable> pending = new HashMap<>();
    private final Registration removalHandler;
    private final ListenerRegistry<? super T> registry;
    private SampleMerger merger;

    private Matchable current;

    private boolean doRemove(
            final T entry
    ) {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        logger.fine(decrypt("",
                "",
                "", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                (char) (-16756429 - Color.rgb(0, 0, 0))).intern(), removalHandler.getName());

        final Matchable removed = pending.get(entry);

        if (!registry.remove(entry)) {
            if (current == null) {
                int i = counter + 123;
                seed = i % 128;
                int i2 = i % 2;
                return true;
            }

            final Matchable newCurrent = merger.mergeExcluding(pending.values(), removed);
            if (!current.matches(newCurrent)) {
                int tidShift = android.os.Process.myTid() >> 22;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                logger.fine(decrypt("",
                        "",
                        "", tidShift,
                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1)).intern(),
                        removalHandler.getName(), current, newCurrent);

                if (!removalHandler.start(newCurrent)) {
                    int previousSeed = seed;
                    int i3 = previousSeed + 117;
                    counter = i3 % 128;
                    int i4 = i3 % 2;
                    int i5 = previousSeed + 37;
                    counter = i5 % 128;
                    if (i5 % 2 != 0) {
                        return false;
                    }
                    throw null;
                }
            }

            current = newCurrent;
            pending.remove(entry);
            return true;
        }

        current = null;
        pending.clear();
        return removalHandler.stop();
    }

    /**
     * Removes entry from the cache and updates the platform request accordingly.
     *
     * @param entry The entry to be removed.
     * @return {@code true} if the removal operation was successful.
     */
    public final boolean remove(final T entry) {
        int i = seed + 37;
        counter = i % 128;
        if (i % 2 != 0) {
            boolean removed = doRemove(entry);
            int i2 = seed + 75;
            counter = i2 % 128;
            if (i2 % 2 != 0) {
                return removed;
            }
            int i3 = 79 / 0;
            return removed;
        }
        doRemove(entry);
        throw null;
    }

    /**
     * Object constructor.
     * <p>{@link ListenerRegistry} is used to register/deregister Listeners with the platform.
     * {@link Registration} is used to perform platform operations.</p>
     *
     * @param removalHandler The platform operation handler.
     * @param registry       The platform listener registry.
     * @param merger         The {@link SampleMerger} to be used for each operation call.
     * @param handler        The {@link android.os.Handler} used by the add operations without a handler.
     */
    public AbstractCache(
            final Registration removalHandler,
            final ListenerRegistry<? super T> registry,
            final SampleMerger merger,
            final Handler handler
    ) {
        this.removalHandler = removalHandler;
        this.registry = registry;
        this.merger = merger;
        this.handler = handler;
    }

    /**
     * Do add entry to the cache.
     * <p>This operation will invoke
     * {@link AbstractCache#add(android.os.Handler, Object, Matchable, CacheMode)}
     * with this cache's handler.
     * All parameters and return are according to the linked method.</p>
     */
    public final boolean add(T entry, Matchable request, CacheMode cacheMode) {
        int i = seed + 101;
        counter = i % 128;
        if (i % 2 != 0) {
            return add(handler, entry, request, cacheMode);
        }
        add(handler, entry, request, cacheMode);
        throw null;
    }

    /**
     * Do add entry to the cache.
     * <p>If the add operation on the platform wrapper fails, the entry will not be added.</p>
     *
     * @param handler   The {@link android.os.Handler} passed to the registry with the entry.
     * @param entry     The entry to be added.
     * @param request   The {@link Matchable} that corresponds to {@code entry}.
     * @param cacheMode The {@link CacheMode} that will be used when the entry is registered.
     * @return {@code true} if the add operation was successful, {@code false} if it has failed.
     */
    public final boolean add(
            final Handler handler,
            final T entry,
            final Matchable request,
            final CacheMode cacheMode
    ) {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        logger.fine(decrypt("",
                "",
                "",
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1081778323,
                (char) (KeyEvent.normalizeMetaState(0) + 35162)).intern(), removalHandler.getName(), request);

        final Matchable newCurrent = merger.mergeIncluding(pending.values(), request);

        if (registry.entries.size() == 0) {
            int i = seed + 35;
            counter = i % 128;
            int i2 = i % 2;
            if (!removalHandler.start(newCurrent)) {
                int i3 = counter + 87;
                seed = i3 % 128;
                int i4 = i3 % 2;
                int offset = -2060030621 - AndroidCharacter.getMirror('0');
                long elapsedRealtime = SystemClock.elapsedRealtime();
                logger.warning(decrypt("",
                        "",
                        "", offset,
                        (char) (2343 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern(),
                        removalHandler.getName(), request);
                return false;
            }
        } else if (!current.matches(newCurrent)) {
            logger.fine(decrypt("",
                    "",
                    "", -1 - TextUtils.lastIndexOf("", '0', 0), (char) Color.green(0)).intern(),
                    removalHandler.getName(), current, newCurrent);

            if (!removalHandler.start(newCurrent)) {
                int i = counter + 119;
                seed = i % 128;
                int i2 = i % 2;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                logger.warning(decrypt("",
                        "",
                        "",
                        -2060030668 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2341)).intern(),
                        removalHandler.getName(), request);
                return false;
            }
        }

        current = newCurrent;
        registry.add(handler, entry, cacheMode);

        pending.put(entry, request);
        return true;
    }

    /**
     * Do add entry to the cache.
     *
     * <p>This operation will invoke
     * {@link AbstractCache#add(Object, Matchable, CacheMode)},
     * passing {@link CacheMode#DEFAULT} as the {@link CacheMode}.
     * All parameters and return are according to the linked method.</p>
     */
    public final boolean add(T entry, Matchable request) {
        int i = seed + 47;
        counter = i % 128;
        if (i % 2 != 0) {
            return add(entry, request, CacheMode.DEFAULT);
        }
        add(entry, request, CacheMode.DEFAULT);
        throw null;
    }

    // Decodes an encoded log message.
    private static String decrypt(String state, String data, String key, int offset, char mask) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        synchronized (ProtocolState.lock) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] = (char) (mask ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            int length = dataChars.length;
            char[] result = new char[length];
            ProtocolState.index = 0;

            while (true) {
                int index = ProtocolState.index;
                if (index >= length) {
                    return new String(result);
                }
                int next = (index + 2) % 4;
                int target = (index + 3) % 4;
                int product = keyCopy[index % 4] * 32718;
                char stateChar = stateCopy[next];
                char mixed = (char) ((product + stateChar) % 65535);
                ProtocolState.lastChar = mixed;
                stateCopy[target] = (char) ((keyCopy[target] * 32718 + stateChar) / 65535);
                keyCopy[target] = mixed;
                int position = ProtocolState.index;
                result[position] = (char) (int) (mixed ^ dataChars[position] ^ keyLong ^ keyInt ^ keyChar);
                ProtocolState.index = position + 1;
            }
        }
    }

    static void initKeys() {
        keyInt = 0;
        keyChar = '\0';
        keyLong = -2907411296636205060L;
    }
}
