package util.random;

import kotlin.random.Random;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

class RandomRanges {
    static int maxInt(int value, int other) {
        return RangesKt.coerceAtLeast(value, other);
    }

    static long maxLong(long value, long other) {
        return RangesKt.coerceAtLeast(value, other);
    }

    static float maxFloat(float value, float other) {
        return RangesKt.coerceAtLeast(value, other);
    }

    static int minInt(int value, int other) {
        return RangesKt.coerceAtMost(value, other);
    }

    static long minLong(long value, long other) {
        return RangesKt.coerceAtMost(value, other);
    }

    static int clampInt(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    static long clampLong(long value, long minimumValue, long maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    static IntProgression intUntil(int from, int to) {
        return RangesKt.until(from, to);
    }

    static int randomFromRange(IntRange range, Random random) {
        return RangesKt.random(range, random);
    }

    static IntProgression coerceStep(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }

    static IntRange intRangeTo(int from, int to) {
        return new IntRange(from, to);
    }
}
