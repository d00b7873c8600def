/*
 * Exposes range, min/max, clamp and random helpers as static methods whose first argument, named
 * with the $this$ prefix, is the value the operation applies to. Each method forwards its
 * arguments unchanged and returns the delegate's result, adding no logic of its own.
 */
package util.random;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import kotlin.random.Random;

public final class RandomRangesKt extends RandomRanges {
    /**
     * This is the only method that delegates to DoubleRanges; the other eleven call RandomRanges.
     */
    public static ClosedFloatingPointRange<Double> doubleRangeTo(double $this$rangeTo, double that) {
        return DoubleRanges.doubleRangeTo($this$rangeTo, that);
    }

    public static int maxInt(int $this$max, int other) {
        // Names the parent explicitly because this class declares a static method with the same
        // signature, which hides the inherited one; an unqualified call would recurse.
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

    public static IntProgression intUntil(int $this$until, int to) {
        return RandomRanges.intUntil($this$until, to);
    }

    public static int randomFromRange(IntRange $this$random, Random random) {
        return RandomRanges.randomFromRange($this$random, random);
    }

    public static IntProgression coerceStep(IntProgression $this$step, int step) {
        return RandomRanges.coerceStep($this$step, step);
    }

    public static IntRange intRangeTo(int $this$rangeTo, int that) {
        return RandomRanges.intRangeTo($this$rangeTo, that);
    }
}
