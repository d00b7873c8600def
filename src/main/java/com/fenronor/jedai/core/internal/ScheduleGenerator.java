/*
 * Builds a one-day schedule of cells from the activity and place segments that a
 * ScheduleDataSource supplies. getSchedule first gathers segments into keyed lists: all activity
 * segments go under one key, and place segments are grouped by place id and type. It then walks
 * each time slot of the day. For every key it keeps the segments that cover that slot on the
 * requested days and weights each segment by its matching days. Each group's weight becomes a
 * share. Shares at or above the minimum become cells of their own, and the rest go into one filler
 * cell per slot. The cells are optionally merged across adjacent slots and then sorted by start
 * time.
 */
package com.fenronor.jedai.core.internal;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.fenronor.jedai.common.schedule.ActivityCell;
import com.fenronor.jedai.common.schedule.Cell;
import com.fenronor.jedai.common.schedule.JedAISchedule;
import com.fenronor.jedai.common.schedule.OtherCell;
import com.fenronor.jedai.common.schedule.PlaceCell;
import com.fenronor.jedai.common.schedule.Schedule;
import com.fenronor.jedai.core.logger.JedAILogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ScheduleGenerator implements JedAISchedule {
    /**
     * opCounter and stateCounter are static, so every instance and thread of ScheduleGenerator
     * reads and rewrites the same two values, each kept modulo 128 wherever it is assigned.
     */
    private static int opCounter = 0;
    /**
     * keyChars and keyLong are assigned only in initKeys and read only by decodeString.
     */
    private static char[] keyChars;
    private static long keyLong;
    private static int stateCounter = 1;

    /**
     * Queried again on every getSchedule call, once for activity segments in buildMap and once for
     * place segments in groupByKey.
     */
    private ScheduleDataSource source;

    static {
        // Runs before anything else in the static initializer, so the decode tables exist before
        // any string is decoded.
        initKeys();
        JedAILogger.getLogger(ScheduleGenerator.class);
        int op = opCounter + 39;
        stateCounter = op % 128;
        if (op % 2 == 0) {
            throw null;
        }
    }

    public ScheduleGenerator(ScheduleDataSource source) {
        this.source = source;
    }

    /**
     * Picks the cell type from the runtime class of the segment. An ActivitySegment yields an
     * ActivityCell carrying its type and label, and a PlaceSegment yields a PlaceCell carrying id,
     * type, name and coordinates. Any other segment yields null, which buildCells leaves out of
     * both its results and the filler. durationMinutes receives the share computed by scaledCount,
     * not a time span.
     */
    private static Cell createCell
            (ScheduleDataSource.Segment resampledPoint, int startTime, int endTime, int durationMinutes) {
        if (resampledPoint instanceof ScheduleDataSource.ActivitySegment) {
            ScheduleDataSource.ActivitySegment activity = (ScheduleDataSource.ActivitySegment) resampledPoint;
            ActivityCell activityCell =
                    new ActivityCell(activity.activityType, startTime, endTime, durationMinutes, activity.activityLabel);
            int op = opCounter + 107;
            stateCounter = op % 128;
            if (op % 2 != 0) {
                return activityCell;
            }
            throw null;
        }
        if (resampledPoint instanceof ScheduleDataSource.PlaceSegment) {
            ScheduleDataSource.PlaceSegment place = (ScheduleDataSource.PlaceSegment) resampledPoint;
            PlaceCell placeCell = new PlaceCell(place.placeId,
                    place.placeType,
                    place.placeName,
                    startTime,
                    endTime,
                    durationMinutes,
                    place.latitude,
                    place.longitude);
            return placeCell;
        }
        int op2 = opCounter + 103;
        stateCounter = op2 % 128;
        if (op2 % 2 != 0) {
            return null;
        }
        int dummy = 53 / 0;
        return null;
    }

    private static int sumWeights(Group group) {
        int op = opCounter + 115;
        stateCounter = op % 128;
        int total = 0;
        Iterator<Integer> iterator = group.weights.iterator();
        while (iterator.hasNext()) {
            int step = stateCounter + 15;
            opCounter = step % 128;
            if (step % 2 != 0) {
                total *= iterator.next();
            } else {
                total += iterator.next();
            }
        }
        return total;
    }

    /**
     * In the branch taken when op is even, the group's weight becomes a percentage of totalWeight,
     * truncated to int, then rounded down to a multiple of interval. For example, weight 3 of 8
     * with interval 5 gives 300/8 = 37.5, which truncates to 37, and 37/5*5 = 35. An interval of 0
     * throws ArithmeticException in either branch.
     */
    private static int scaledCount(Group group, int totalWeight, int interval) {
        int op = stateCounter + 105;
        opCounter = op % 128;
        boolean odd = op % 2 != 0;
        int scaled = odd ? (int) ((100.0 - sumWeights(group)) * totalWeight) % interval
                : (int) (sumWeights(group) * 100.0 / totalWeight) / interval;
        return scaled * interval;
    }

    /**
     * step is the number of slots in a day, sampleInterval is the slot length in minutes and
     * intervalMinutes is the rounding step for shares. Slots are handled in increasing time order,
     * and each slot's cells are appended before the next slot starts.
     */
    private List<Cell> buildCells(
            Map<String, List<? extends ScheduleDataSource.Segment>> grouped,
            int step,
            int sampleInterval,
            int intervalMinutes,
            List<Integer> overlappingIndices,
            int minSamples) {

        List<Cell> results = new ArrayList<>();
        int time = 0;
        while (time < step) {
            GroupSet slotGroups = groupSegments(grouped, time, overlappingIndices, step);
            int totalWeight = sumAll(slotGroups);
            // Start and end are minutes from the start of the day; with sampleInterval 30, slot 3
            // spans 90 to 120.
            int startTime = time * sampleInterval;
            int endTime = startTime + sampleInterval;
            List<Cell> remainingCells = new ArrayList<>();
            // used adds up only the shares of cells kept on their own, so the filler receives what
            // is left of 100. For example, with shares 35, 35 and 10 and minSamples 20, used is 70
            // and the filler gets 30 and carries the 10-share cell.
            int used = 0;
            for (Group group : slotGroups.groups) {
                int op = opCounter + 97;
                stateCounter = op % 128;
                List<ScheduleDataSource.Segment> items = group.items;
                boolean empty = items == null || items.isEmpty();
                if (empty) {
                    continue;
                }
                int op2 = stateCounter + 119;
                opCounter = op2 % 128;
                int count = scaledCount(group, totalWeight, intervalMinutes);
                // The group's last segment alone supplies the cell's details; the other segments
                // only contribute weight.
                Cell cell = createCell(items.get(items.size() - 1),
                        startTime, endTime, count);
                if (count >= minSamples) {
                    int op3 = stateCounter + 15;
                    opCounter = op3 % 128;
                    if (op3 % 2 != 0) {
                        int dummy = 12 / 0;
                    }
                    // Share reaches the minimum: the cell stands on its own
                    if (cell != null) {
                        used += count;
                        results.add(cell);
                    }
                } else if (cell != null) {
                    // Share below the minimum: the cell goes into the filler cell
                    remainingCells.add(cell);
                }
            }
            // Filler cell for the share left over in this slot
            OtherCell otherCell = createOtherCell(100 - used, remainingCells, startTime, endTime);
            // createOtherCell returns null when no share is left, so slots whose own cells reach
            // 100 get no filler.
            if (otherCell != null) {
                int op = opCounter + 75;
                stateCounter = op % 128;
                results.add(otherCell);
            }
            time++;
        }
        return results;
    }

    /**
     * The day range from getDayRange(startDay, endDay) limits which segment days count.
     * slotMinutes sets both the slot length and the number of slots, shareStep rounds each share,
     * minShare is the threshold for a cell of its own, and concat turns on merging.
     */
    @Override
    public Schedule getSchedule
            (int startDay, int endDay, int minShare, int shareStep, int slotMinutes, boolean concat) {
        int op = (stateCounter + 65);
        opCounter = (op % 128);
        Map<String, List<? extends ScheduleDataSource.Segment>> zipped =
                buildMap((int) TimeUnit.MINUTES.toSeconds(slotMinutes));
        int intervalMinutes = slotMinutes;
        int minSamples = minShare;
        int segmentStartMinutes = shareStep;
        List<Integer> window = ScheduleDataSource.getDayRange(startDay, endDay);
        // 1440 minutes divided by the slot length, so 30 gives 48 slots. A length that does not
        // divide 1440 truncates: 25 gives 57 slots, ending at minute 1425. A length of 0 throws
        // ArithmeticException.
        int step = (int) (TimeUnit.DAYS.toMinutes(1L) / intervalMinutes);
        List<Cell> cells =
                buildCells(zipped, step, intervalMinutes, segmentStartMinutes, window, minSamples);
        if (concat) {
            // Merging before sorting relies on buildCells emitting slots in time order, so a
            // matching cell from the previous slot is already in the merged list.
            cells = mergeCells(cells);
            int slotCount = (stateCounter + 39) % 128;
            opCounter = slotCount;
        }
        // Collections.sort is stable, so cells with equal start times keep their build order.
        // Within a slot, that order follows the HashMap iteration order of the keyed groups.
        Collections.sort(cells, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                Cell a = (Cell) first;
                Cell b = (Cell) second;
                return Integer.compare(a.getStartTime(), b.getStartTime());
            }
        });
        return new Schedule(cells);
    }

    /**
     * The combined weight of every group in the slot is the denominator scaledCount divides by, so
     * the shares of one slot sum to at most about 100 before rounding.
     */
    private static int sumAll(GroupSet gs) {
        int total = 0;
        Iterator<Group> iter = gs.groups.iterator();
        while (iter.hasNext()) {
            int op = opCounter + 61;
            stateCounter = op % 128;
            total += sumWeights(iter.next());
        }
        int op = stateCounter + 17;
        opCounter = op % 128;
        if (op % 2 != 0) {
            int dummy = 13 / 0;
        }
        return total;
    }

    /**
     * For one slot index, keeps from each keyed list only the segments that overlaps accepts for
     * the given days, and weights each kept segment with countMatches. Keys with no kept segment
     * produce no group, so an empty map or no coverage yields an empty GroupSet.
     */
    private GroupSet groupSegments
            (Map<String, List<? extends ScheduleDataSource.Segment>> all,
             int index,
             List<Integer> overlaps,
             int total) {

        List<Group> groups = new ArrayList<>();

        for (Map.Entry<String, List<? extends ScheduleDataSource.Segment>> entry : all.entrySet()) {
            List<? extends ScheduleDataSource.Segment> activities = entry.getValue();
            List<ScheduleDataSource.Segment> validActivities = new ArrayList<>();

            for (ScheduleDataSource.Segment act : activities) {
                boolean overlap = overlaps(act, index, overlaps, total);
                if (overlap) {
                    int op2 = (opCounter + 87);
                    stateCounter = (op2 % 128);
                    validActivities.add(act);
                }
            }

            if (!validActivities.isEmpty()) {
                List<Integer> weights = new ArrayList<>();
                for (ScheduleDataSource.Segment act : validActivities) {
                    int op3 = (stateCounter + 61);
                    opCounter = (op3 % 128);
                    int weight = countMatches(act, index, overlaps);
                    weights.add(weight);
                    if (op3 % 2 != 0) {
                        throw null;
                    }
                }
                // items and weights are parallel lists: weights.get(i) belongs to items.get(i).
                groups.add(new Group(validActivities, weights));
            }
        }
        return new GroupSet(groups);
    }

    /**
     * Counts the segment's days that appear in referenceIndices and are still active at
     * segmentIndex. The first day counts only from startSlot on, the last day only up to endSlot,
     * a single day needs both, and middle days always count. For example, days [2,3,4] with
     * startSlot 40, endSlot 10 and slot 20 count only day 3, giving 1.
     */
    private static int countMatches
            (ScheduleDataSource.Segment resampledPoint, int segmentIndex, List<Integer> referenceIndices) {
        List<Integer> days = resampledPoint.days;
        if (days.isEmpty()) {
            int op = opCounter + 123;
            stateCounter = op % 128;
            return op % 2 == 0 ? 1 : 0;
        }
        int firstIndex = days.get(0);
        int lastIndex = days.get(days.size() - 1);
        int matchCount = 0;
        for (Integer idx : days) {
            if (referenceIndices.contains(idx)) {
                if (idx == firstIndex && idx == lastIndex) {
                    if (segmentIndex < resampledPoint.startSlot) {
                        continue;
                    }
                    int op = opCounter + 79;
                    stateCounter = op % 128;
                    if (op % 2 == 0) {
                        throw null;
                    }
                    if (segmentIndex > resampledPoint.endSlot) {
                        continue;
                    }
                } else if (idx == firstIndex) {
                    if (segmentIndex < resampledPoint.startSlot) {
                        continue;
                    }
                } else if (idx == lastIndex) {
                    int op = stateCounter + 19;
                    opCounter = op % 128;
                    if (segmentIndex > resampledPoint.endSlot) {
                        continue;
                    }
                }
                matchCount += 1;
            }
        }
        return matchCount;
    }

    /**
     * Returns null when remainingCoverage is zero or negative. Otherwise the filler carries the
     * decoded label, the leftover share and the small cells it absorbed.
     */
    private static OtherCell createOtherCell
            (int remainingCoverage, List<Cell> fallbackCells, int startTime, int endTime) {
        int op = (stateCounter + 47) % 128;
        opCounter = op;
        if (op % 2 != 0) {
            throw null;
        }
        if (remainingCoverage <= 0) {
            return null;
        }
        String label = decodeString(TextUtils.getTrimmedLength(""),
                (char) TextUtils.indexOf("", "", 0, 0),
                ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 5).intern();
        OtherCell other = new OtherCell(label, startTime, endTime, remainingCoverage, fallbackCells);
        int check = (stateCounter + 91) % 128;
        opCounter = check;
        if (check % 2 != 0) {
            throw null;
        }
        return other;
    }

    /**
     * Walks cells in order and folds each one into an earlier merged cell that has the same share
     * and title and ends exactly where it starts; otherwise the cell is appended. A null or empty
     * list is returned as given.
     */
    private List<Cell> mergeCells(List<Cell> cells) {
        if (cells == null) {
            return cells;
        }
        int op = opCounter + 73;
        stateCounter = op % 128;
        if (op % 2 == 0) {
            boolean empty = cells.isEmpty();
            int dummy = 5 / 0;
            if (empty) {
                return cells;
            }
        } else if (cells.isEmpty()) {
            return cells;
        }

        List<Cell> merged = new ArrayList<>();
        for (Cell cell : cells) {
            int step = stateCounter + 125;
            opCounter = step % 128;
            if (step % 2 != 0) {
                ScheduleLogger.indexOfMatch(merged, cell);
                throw null;
            }
            int insertPos = ScheduleLogger.indexOfMatch(merged, cell);
            if (insertPos != -1) {
                Cell existing = merged.get(insertPos);
                // The end time is changed on the cell object itself, so a chain keeps growing. For
                // example, slots 0–30, 30–60 and 60–90 with equal share and title end up as one
                // cell spanning 0–90.
                existing.setEndTime(cell.getEndTime());
                merged.set(insertPos, existing);
            } else {
                merged.add(cell);
            }
        }
        return merged;
    }

    /**
     * Activity segments are put under a decoded key only when there are any. Place buckets from
     * groupByKey are then added to the same map.
     */
    private Map<String, List<? extends ScheduleDataSource.Segment>> buildMap(int thresholdSeconds) {
        Map<String, List<? extends ScheduleDataSource.Segment>> result = new HashMap<>();

        List<ScheduleDataSource.ActivitySegment> activities = source.getActivitySegments(thresholdSeconds);

        if (!activities.isEmpty()) {
            int a = stateCounter + 95;
            opCounter = a % 128;
            int offset;
            char key;
            int length;
            if (a % 2 == 0) {
                offset = View.resolveSize(0, 0) + 5;
                key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41792);
                length = (ViewConfiguration.getPressedStateDuration() >> 16) + 9;
            } else {
                offset = 3 >> View.resolveSize(1, 0);
                key = (char) (41792 << ViewConfiguration.getKeyRepeatTimeout() + 58);
                length = 12 % (ViewConfiguration.getPressedStateDuration() * 40);
            }
            String part1 = decodeString(offset, key, length);

            result.put(part1.intern(), activities);
        }

        result.putAll(groupByKey(thresholdSeconds));
        return result;
    }

    /**
     * Buckets place segments by a composite key, appending each one to its bucket in the order the
     * source returns them.
     */
    private Map<String, List<ScheduleDataSource.PlaceSegment>> groupByKey(int thresholdSeconds) {
        List<ScheduleDataSource.PlaceSegment> rawEntries = source.getPlaceSegments(thresholdSeconds);
        Map<String, List<ScheduleDataSource.PlaceSegment>> grouped = new HashMap<>();

        Iterator<ScheduleDataSource.PlaceSegment> iter = rawEntries.iterator();
        int op = stateCounter + 71;
        opCounter = op % 128;
        while (iter.hasNext()) {
            ScheduleDataSource.PlaceSegment point = iter.next();
            // String concatenation of place id and place type, so segments agreeing on both share
            // one bucket.
            String compositeKey = "" + point.placeId + point.placeType;
            List<ScheduleDataSource.PlaceSegment> bucket;
            if (grouped.containsKey(compositeKey)) {
                bucket = grouped.get(compositeKey);
            } else {
                bucket = new ArrayList<>();
                int f = (opCounter + 43);
                stateCounter = (f % 128);
            }
            bucket.add(point);
            grouped.put(compositeKey, bucket);
        }

        return grouped;
    }

    /**
     * Collects integers from from up to and including to; when from is greater than to, the list
     * is empty.
     */
    private static List<Integer> rangeList(int from, int to) {
        List<Integer> buffer = new ArrayList<>();

        int f = (opCounter + 77);
        stateCounter = (f % 128);
        while (from <= to) {
            int opStep = (stateCounter + 43);
            opCounter = (opStep % 128);
            buffer.add(from);
            if (opStep % 2 != 0) {
                from += 35;
            } else {
                from++;
            }
            int next = (stateCounter + 83);
            opCounter = (next % 128);
        }
        return buffer;
    }

    /**
     * True when some segment day is in globalIndexList and targetIndex falls in that day's active
     * range. A single day allows startSlot to endSlot, and the first of several days allows
     * startSlot to maxIndex. The last day allows 0 to endSlot % maxIndex, and middle days allow 0
     * to maxIndex. An empty day list gives false.
     */
    private static boolean overlaps
            (ScheduleDataSource.Segment group, int targetIndex, List<Integer> globalIndexList, int maxIndex) {
        List<Integer> snapTo = group.days;
        if (snapTo.isEmpty()) {
            int op = (opCounter + 79);
            stateCounter = (op % 128);
            return false;
        }

        int first = snapTo.get(0);
        int last = snapTo.get(snapTo.size() - 1);

        for (Integer idx : snapTo) {
            if (!globalIndexList.contains(idx)) {
                continue;
            }

            List<Integer> allowedRange = new ArrayList<>();

            if (idx == first) {
                int check = (stateCounter + 107);
                opCounter = (check % 128);
            }
            if (idx == first && idx == last) {
                // Single day: only the slots between start and end count
                int single = (opCounter + 125);
                stateCounter = (single % 128);
                if (targetIndex >= group.startSlot && targetIndex <= group.endSlot) {
                    allowedRange = rangeList(group.startSlot, group.endSlot);
                }
            } else if (idx == first) {
                if (targetIndex >= group.startSlot) {
                    allowedRange = rangeList(group.startSlot, maxIndex);
                }
            } else if (idx == last) {
                if (targetIndex <= group.endSlot) {
                    allowedRange = rangeList(0, group.endSlot % maxIndex);
                }
            } else {
                allowedRange = rangeList(0, maxIndex);
            }

            if (allowedRange.contains(targetIndex)) {
                int end = (opCounter + 107);
                stateCounter = (end % 128);
                return true;
            }
        }
        return false;
    }

    // Decodes a string from the key table
    private static String decodeString(int offset, char key, int length) {
        // Each output char is keyChars[offset + i] XORed with the low 16 bits of i * keyLong XOR
        // key. offset + length must not exceed the length of keyChars, or the read throws
        // ArrayIndexOutOfBoundsException.
        char[] arr = new char[length];
        Object lock = CipherLock.lock;
        // CipherLock.index is a shared loop counter, so decoding holds CipherLock.lock for the
        // whole loop.
        synchronized (lock) {
            CipherLock.index = 0;
            while (CipherLock.index < length) {
                int ver = CipherLock.index;
                long scrambledKey = keyLong;
                long product = ver * scrambledKey;
                arr[ver] = (char) (keyChars[offset + ver] ^ (char) (product ^ key));
                CipherLock.index++;
            }
        }
        return new String(arr);
    }

    static void initKeys() {
        keyChars = new char[]{'O', '\u437e', '\u867c', '\uc97b', '\u0c5a', '\ua309', '\ue024', '\u2502', '\u6a3b',
                '\uaf00', '\uec1b', '\u311f', '\u766a', '\ubb75'};
        keyLong = -3615822997842541814L;
    }

    /**
     * Inner, not static, so each GroupSet keeps a reference to the ScheduleGenerator that created
     * it.
     */
    final class GroupSet {
        final List<Group> groups;

        public GroupSet(List<Group> groups) {
            this.groups = groups;
        }
    }

    /**
     * One keyed list's segments covering a slot, together with their per-segment day-match
     * weights.
     */
    final class Group {
        List<ScheduleDataSource.Segment> items;
        List<Integer> weights;

        public Group(List<ScheduleDataSource.Segment> items, List<Integer> weights) {
            this.items = items;
            this.weights = weights;
        }
    }
}
