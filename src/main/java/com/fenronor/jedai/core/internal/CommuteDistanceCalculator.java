/*
 * Computes one commute-distance statistic. It finds the user's home cluster at the current time,
 * then the office clusters linked to that home within the workweek, and scales the distance
 * SphericalUtil computes between home and the first office by a fixed ratio. The result is a
 * one-element list, or null when either location is missing. A private routine rebuilds the
 * error-message text at run time from character arrays and three static key fields. The static
 * initializer sets those fields through initKeys, so they are ready before any text is built.
 */
package com.fenronor.jedai.core.internal;

import android.view.ViewConfiguration;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.common.poi.utils.SphericalUtil;
import com.fenronor.jedai.common.stats.Stats.Type;
import com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator;
import com.fenronor.jedai.core.common.JedAIWeekData;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.logger.JedAILogger;
import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator;

import java.util.Collections;
import java.util.List;

/**
 * Calculates the commute distance of a user based on the home and office locations and an estimation euclidean to travel distance ratio
 */
public final class CommuteDistanceCalculator implements StatsCalculator {

    /**
     * The distance between the two points is multiplied by this factor to estimate travel
     * distance, so 10,000 m between them gives 14,000.
     */
    private static final double EUCLIDEAN_2_TRAVEL_DISTANCE_RATIO = 1.4;

    /**
     * Set by initKeys and mixed by XOR into every character decodeString produces, so initKeys
     * must run before the first decode.
     */
    private static char keyChar;
    private static int keyInt;
    /**
     * This field initializer runs before the static block below, because it is declared earlier in
     * the class.
     */
    private static int counterA = 1;
    private static long keyLong;
    private static int counterB;

    private final HomeOfficeClusterCalculator homeOfficeCalculator;
    private final SystemTime time;

    static {
        // The keys are set first so that any later use of decodeString sees them.
        initKeys();
        JedAILogger.getLogger(CommuteDistanceCalculator.class);
        int step = counterA + 43;
        counterB = step % 128;
        if ((step % 2 != 0 ? 33 : 72) == 33) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public CommuteDistanceCalculator(HomeOfficeClusterCalculator homeOfficeCalculator, SystemTime time) {
        this.homeOfficeCalculator = homeOfficeCalculator;
        this.time = time;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String s, String s1, String s2, int i, char c) {
        // All three inputs become char arrays. The output has as many chars as s1, while s2 seeds
        // a four-slot state and s seeds a second four-slot state.
        char[] cs = (char[]) (s2 != null ? s2.toCharArray() : s2);
        char[] cs1 = (char[]) (s1 != null ? s1.toCharArray() : s1);
        char[] cs2 = (char[]) (s != null ? s.toCharArray() : s);
        // The loop keeps its position in the shared static ProtocolState.index and
        // ProtocolState.lastChar, so it holds ProtocolState.lock to keep concurrent decodes from
        // corrupting each other's position.
        synchronized (ProtocolState.lock) {
            char[] cs3 = (char[]) cs.clone();
            char[] cs4 = (char[]) cs2.clone();
            cs3[0] = (char) (c ^ cs3[0]);
            cs4[2] += (char) i;
            int length = cs1.length;
            char[] cs5 = new char[length];
            ProtocolState.index = 0;
            while (true) {
                int index = ProtocolState.index;
                if (index >= length) {
                    return new String(cs5);
                }
                // For output position k, the step reads state slots k%4 and (k+2)%4 and writes
                // slot (k+3)%4. For k=0 it reads cs3[0] and cs4[2] and writes slot 3; for k=1 it
                // reads cs3[1] and cs4[3] and writes slot 0.
                int i1 = (index + 2) % 4;
                int i2 = (index + 3) % 4;
                int i3 = cs3[index % 4] * 32718;
                char c1 = cs4[i1];
                char c2 = (char) ((i3 + c1) % 65535);
                ProtocolState.lastChar = c2;
                // This line must run before the next one, because it reads the old cs3[i2] that
                // the next line overwrites with c2.
                cs4[i2] = (char) ((cs3[i2] * 32718 + c1) / 65535);
                cs3[i2] = c2;
                int current = ProtocolState.index;
                // The XOR is computed in long and then cast to char, so only the low 16 bits of
                // keyLong affect the output.
                cs5[current] = (char) (int) (c2 ^ cs1[current] ^ keyLong ^ keyInt ^ keyChar);
                ProtocolState.index = current + 1;
            }
        }
    }

    @Override
    public List<StatsResult> calculate(JedAiDatabaseHelper dbHelper, Type type, StatsNode config, StatsNode globalConfig) {
        // Bookkeeping counters; they do not affect the result.
        int step = counterA + 105;
        counterB = step % 128;
        int parity = step % 2;
        // Only COMMUTE_DISTANCE is accepted. Any other value, null included, throws
        // IllegalStateException with a decoded prefix followed by the type.
        if (!Type.COMMUTE_DISTANCE.equals(type)) {
            throw new IllegalStateException(new StringBuilder()
                    .append(decodeString("",
                    "",
                    "", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1348920044,
                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()).append(type).toString());
        }
        // Office clusters are looked up only when a home cluster exists, because the lookup is
        // keyed by home.clusterId and limited to the workweek bounds in SQLite form.
        HomeOfficeClusterCalculator.ClusterData home = homeOfficeCalculator.getHomeClusterData(dbHelper, time.currentTimeMillis());
        List<HomeOfficeClusterCalculator.ClusterData> office = home != null
                ? homeOfficeCalculator.getOfficeClusters(dbHelper, home.clusterId,
                JedAIWeekData.getInstance().getSQLiteWorkweekBegin(),
                JedAIWeekData.getInstance().getSQLiteWorkweekEnd(),
                time.currentTimeMillis())
                : null;

        Point homePoint;
        if (home == null) {
            int homeStep = counterB + 39;
            counterA = homeStep % 128;
            int homeParity = homeStep % 2;
            homePoint = null;
        } else {
            homePoint = new Point(home.latitude, home.longitude);
        }
        Point officePoint;
        if (office != null) {
            int officeStep = counterB + 11;
            counterA = officeStep % 128;
            int officeParity = officeStep % 2;
            if (!office.isEmpty()) {
                // Only the first cluster in the returned list is used, so the order
                // getOfficeClusters returns decides which office counts.
                officePoint = new Point(office.get(0).latitude, office.get(0).longitude);
                int pointStep = counterA + 113;
                counterB = pointStep % 128;
                int pointParity = pointStep % 2;
            } else {
                officePoint = null;
            }
        } else {
            officePoint = null;
        }

        if (homePoint != null) {
            int distanceStep = counterB + 123;
            counterA = distanceStep % 128;
            int distanceParity = distanceStep % 2;
            if (officePoint != null) {
                // The scaled distance is truncated toward zero, so 1,234.5 m between the points
                // becomes 1,728.3 and is stored as 1728.
                int distance = (int) (SphericalUtil.computeDistanceBetweenMeters(homePoint, officePoint) * EUCLIDEAN_2_TRAVEL_DISTANCE_RATIO);
                ColumnValue aggregator = new ColumnValue(type, null, 0.0, distance);
                return Collections.singletonList(new StatsResult(null, aggregator));
            }
        }
        // Null, not an empty list, is returned when there is no home, no office list or an empty
        // office list, so callers must check for null.
        return null;
    }

    /**
     * Called only from the static initializer.
     */
    static void initKeys() {
        keyInt = 0;
        keyChar = '\0';
        keyLong = 8271941077475827050L;
    }
}
