package util.random;

import util.random.f_2;
import util.random.h_2;

import kotlin.random.Random;

public final class RandomRangesKt extends RandomRanges {
    public static DoubleRange doubleRangeTo(double $this$rangeTo, double that) {
        return DoubleRanges.doubleRangeTo($this$rangeTo, that);
    }

    public static int maxInt(int $this$max, int other) {
        return RandomRanges.maxInt($this$max, other);
    }

    public static long maxLong(long $this$max, long other) {
        return RandomRanges.maxLong($this$max, other);
    }

    public static float maxFloat(float $this$max, float other) {
        return RandomRanges.maxFloat($this$max, other);
    }

    public static int minInt(int $this$min, int other) {
        return RandomRanges.minInt($this$min, other);
    }

    public static long minLong(long $this$min, long other) {
        return RandomRanges.minLong($this$min, other);
    }

    public static int clampInt(int $this$coerceIn, int minimumValue, int maximumValue) {
        return RandomRanges.clampInt($this$coerceIn, minimumValue, maximumValue);
    }

    public static long clampLong(long $this$coerceIn, long minimumValue, long maximumValue) {
        return RandomRanges.clampLong($this$coerceIn, minimumValue, maximumValue);
    }

    public static f_2 intUntil(int $this$until, int to) {
        return RandomRanges.intUntil($this$until, to);
    }

    public static int randomFromRange(h_2 $this$random, Random random) {
        return RandomRanges.randomFromRange($this$random, random);
    }

    public static f_2 coerceStep(f_2 $this$step, int step) {
        return RandomRanges.coerceStep($this$step, step);
    }

    public static h_2 intRangeTo(int $this$rangeTo, int that) {
        return RandomRanges.intRangeTo($this$rangeTo, that);
    }
}
