package util.random;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

class DoubleRanges {
    static ClosedFloatingPointRange<Double> doubleRangeTo(double from, double that) {
        return RangesKt.rangeTo(from, that);
    }
}
