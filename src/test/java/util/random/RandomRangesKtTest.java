package util.random;

import static org.junit.Assert.assertEquals;

import kotlin.ranges.IntProgression;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomRangesKtTest {
    @Test
    public void clampsAndSteps() {
        assertEquals(5, RandomRangesKt.clampInt(9, 1, 5));
        assertEquals(1L, RandomRangesKt.clampLong(-3L, 1L, 5L));
        IntProgression p = RandomRangesKt.coerceStep(RandomRangesKt.intUntil(0, 10), 3);
        assertEquals(9, p.getLast());
        int r = RandomRangesKt.randomFromRange(RandomRangesKt.intRangeTo(2, 4), kotlin.random.RandomKt.Random(7));
        assertEquals(true, r >= 2 && r <= 4);
    }
}
