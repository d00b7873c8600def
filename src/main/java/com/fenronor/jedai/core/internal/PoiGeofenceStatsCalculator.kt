/*
 * Turns daily geofence visit rows for one stats type and day range into per-POI stat entries.
 * calculate creates a VisitPeriodTracker, loads rows through a raw SQL query and registers each
 * row with the tracker. It then groups the rows by POI id and builds three kinds of entry for each
 * group: monthly typical frequency, weekly typical frequency, and visit totals with first and last
 * visit dates. The tracker is shared state: its month and week counts gate the frequency entries,
 * its containsMonth and containsWeek checks filter rows, and it receives the computed summaries.
 * Literal strings come from xorDecode and tableDecode, both of which lock on shared static state.
 */
package com.fenronor.jedai.core.internal

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.common.iterate
import com.fenronor.jedai.common.stats.Stats
import com.fenronor.jedai.core.logger.JedAILogger
import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Calculates per-POI geofence visit stats.
 */
class PoiGeofenceStatsCalculator : StatsCalculator {
    companion object {
        /**
         * Mixed with the four seed chars and the char offset to mask each char in xorDecode.
         */
        private val cipherKey = -8596715119084781783L
        /**
         * Lookup table indexed by source value plus or minus the key in tableDecode; charShift is
         * subtracted from each looked-up char.
         */
        private var charTable = CharArray(0)
        /**
         * tableDecode tests useByteInput, then useCharInput, then falls back to the int array, so
         * the first true flag picks the input source.
         */
        private var useCharInput = true
        private var charShift = 133
        private var useByteInput = true
    }

    /**
     * Replaced at the start of each calculate call, so no period state carries over between calls;
     * readRows and the build helpers need it set first.
     */
    private lateinit var dialog: VisitPeriodTracker

    private val logger = JedAILogger.getLogger(PoiGeofenceStatsCalculator::class.java)

    override fun calculate(
        database: JedAiDatabaseHelper,
        statsType: Stats.Type,
        start: StatsDay,
        end: StatsDay
    ): List<PoiStatEntry> {
        // Results from every POI are appended to one list in map iteration order.
        val stats = ArrayList<PoiStatEntry>()
        val entryDateFormat = SimpleDateFormat(
            xorDecode("", 1 - TextUtils.indexOf("", "", 0)).intern(),
            Locale.ENGLISH
        )
        entryDateFormat.timeZone = TimeZone.getTimeZone(xorDecode("", (ViewConfiguration.getScrollBarSize() shr 8) + 1).intern())

        // Must exist before loadRows, because readRows registers every row with it.
        dialog = VisitPeriodTracker()
        val geofenceEntries = loadRows(database.db, statsType, start, end)
        val posKeys = geofenceEntries.groupBy { it.visits().poiId() }
        // Read only after loading, since the counts depend on the rows registered during readRows.
        val weekCount = dialog.weekCount()
        val monthCount = dialog.monthCount()

        // groupBy never yields an empty group, so the helpers can read rows[0] safely.
        posKeys.forEach { (key, openRows) ->
            stats.addAll(buildEntries(monthCount, openRows))
            stats.addAll(buildEntriesFromSize(weekCount, openRows))
            stats.addAll(buildEntriesFromKey(key, openRows))
        }

        return stats
    }

    /**
     * Returns null when no row is given; otherwise the row's year, month and day go through a
     * StatsDay index round trip to millis and are formatted as text.
     */
    private fun visitDateEntry(placeKey: String, lastRow: DailyVisitRecord?): PoiStatEntry? {
        val date = lastRow?.let {
            val dateFormat = SimpleDateFormat(
                xorDecode("", TextUtils.getCapsMode("", 0, 0) + 1).intern(),
                Locale.ENGLISH
            )

            val date = Date()
            val timestamp = StatsDay.fromIndex(StatsDay.indexOf(it.year(), it.month(), it.day()))

            date.time = timestamp.toMillis()
            dateFormat.format(date)
        } ?: return null

        return PoiStatEntry(placeKey, StatValue(Stats.Type.POI_GEOFENCE_LAST_VISIT_DATE, date, 0.0, 0))
    }

    /**
     * Mirrors visitDateEntry for the earliest row; the return inside let exits with the entry, and
     * a null row makes let produce null.
     */
    private fun firstVisitDateEntry(placeKey: String, firstRow: DailyVisitRecord?): PoiStatEntry? {
        return firstRow?.let {
            val dateFormat = SimpleDateFormat(
                xorDecode("", (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1).intern(),
                Locale.ENGLISH
            )
            val firstVisitDate = Date()
            val timestamp = StatsDay.fromIndex(StatsDay.indexOf(it.year(), it.month(), it.day()))
            firstVisitDate.time = timestamp.toMillis()
            val strDate = dateFormat.format(firstVisitDate)
            return PoiStatEntry(placeKey, StatValue(Stats.Type.POI_GEOFENCE_FIRST_VISIT_DATE, strDate, 0.0, 0))
        }
    }

    private fun loadRows(
        database: SQLiteDatabase?,
        statsType: Stats.Type,
        start: StatsDay,
        end: StatsDay
    ): List<DailyVisitRecord> {
        // The metric key from the stats type's property becomes the third query argument.
        val statsMetricProperty = com.fenronor.jedai.core.metrics.stats.StatsMetricProperty.forType(statsType)
        val metricKey = statsMetricProperty.key()
        val query = tableDecode("", null, null, 126 - android.os.Process.getGidForName("")).intern()
        // Bound in this order to the query's placeholders: start day index, end day index, metric
        // key.
        val args = arrayOf(
                start.index().toString(),
                end.index().toString(),
                metricKey)
        val cursor = database?.rawQuery(query, args)

        // use closes the cursor after reading. A null database gives a null cursor, so noRows logs
        // an error and returns an empty list.
        return cursor?.use { readRows(it) } ?: noRows()
    }

    /**
     * Every row is added both to the returned list and to the tracker; the caller never gets a row
     * the tracker has not seen.
     */
    private fun readRows(cursor: Cursor) = mutableListOf<DailyVisitRecord>().apply {
        cursor.iterate {
            // Every loaded row is also recorded by the period tracker
            val row = DailyVisitRecord.from(cursor)
            dialog.register(row)
            add(row)
        }
    }

    private fun noRows(): List<DailyVisitRecord> {
        logger.error(tableDecode("", null, null, View.resolveSizeAndState(0, 0, 0) + 127).intern())
        return emptyList()
    }

    private fun buildEntries(threshold: Int, rows: List<DailyVisitRecord>) : List<PoiStatEntry> {
        return if (threshold > 0) rowsByKeyGroups(rows) else emptyList()
    }

    private fun buildEntriesFromSize(threshold: Int, rows: List<DailyVisitRecord>) : List<PoiStatEntry> {
        return if (threshold > 0) buildEntriesFromList(rows) else emptyList()
    }

    /**
     * Keeps only rows whose year and month the tracker contains and groups them by MonthKey value.
     * It then passes the groups to typicalFrequencyStats under the POI id of the group's first
     * row.
     */
    private fun rowsByKeyGroups(rows: List<DailyVisitRecord>): List<PoiStatEntry> {
        val result = mutableListOf<PoiStatEntry>()

        val frequentVisitedRows = rows.filter {
            dialog.containsMonth(it.year(), it.month())
        }

        val rowsByYearAndWeek = frequentVisitedRows.groupBy {
            periodKey(it)
        }

        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val keyFormat = tableDecode("", null, null,
            128 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).intern()
        val stats = typicalFrequencyStats(rowsByYearAndWeek, keyFormat, rows[0].visits().poiId())
        result.addAll(stats)

        return result
    }

    private fun buildEntriesFromKey(key: String, rows: List<DailyVisitRecord>): List<PoiStatEntry> {
        val result = mutableListOf<PoiStatEntry>()

        // Example: two rows with durations [10, 20] and [30] give a totalDuration of 60 and a
        // visitCount of 3.
        val totalDuration = rows.map { it.visits().durations().sum() }.sum()
        val visitCount = rows.map { it.visits().durations().size }.sum()
        // TypicalValues.select filters all durations before they are averaged; the average is cut
        // to an Int when stored.
        val typicalDuration = TypicalValues.select(
            rows.map { row -> row.visits().durations().map { it.toDouble() } }.flatten()
        ).average()

        result.add(PoiStatEntry(key, StatValue(Stats.Type.POI_GEOFENCE_VISITS, null, 0.0, visitCount)))
        result.add(PoiStatEntry(key, StatValue(Stats.Type.POI_GEOFENCE_VISIT_DURATION, null, 0.0, totalDuration)))
        result.add(
            PoiStatEntry(
                key,
                StatValue(
                    Stats.Type.POI_GEOFENCE_VISIT_TYPICAL_DURATION,
                    null,
                    0.0,
                    typicalDuration.toInt()
                )
            )
        )

        // The earliest and latest rows are chosen by StatsDay index. With an empty list both calls
        // get null and add no entry.
        val firstVisitDate = firstVisitDateEntry(
            key,
            rows.minByOrNull { StatsDay.indexOf(it.year(), it.month(), it.day()) })
        firstVisitDate?.let { result.add(it) }

        val lastVisitDateVisitDate = visitDateEntry(
            key,
            rows.maxByOrNull { StatsDay.indexOf(it.year(), it.month(), it.day()) })
        lastVisitDateVisitDate?.let { result.add(it) }

        return result
    }

    /**
     * Same flow as rowsByKeyGroups, but rows are filtered by the tracker's weeks and grouped by
     * week number.
     */
    private fun buildEntriesFromList(rows: List<DailyVisitRecord>): List<PoiStatEntry> {
        val rOrNones = rows.filter { dialog.containsWeek(it.week()) }

        val rowsByYearAndWeek = rOrNones.groupBy {
            it.week()
        }

        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val keyFormat = xorDecode("", 1 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).intern()
        return typicalFrequencyStats(rowsByYearAndWeek, keyFormat, rows[0].visits().poiId())
    }

    private fun typicalFrequencyStats(rowsByYearAndWeek: Map<Int, List<DailyVisitRecord>>, keyFormat: String, id: String): List<PoiStatEntry> {
        // Each period key maps to a VisitSummary: the number of rows (days), the total number of
        // visits, and one duration sum per row. Example: two rows holding 1 and 2 durations give
        // (2.0, 3.0, [sum1, sum2]).
        val weeklyDaysWithVisit = rowsByYearAndWeek.map { entry ->
            val week = entry.key
            val rOrNones = entry.value

            Pair(
                week,
                VisitSummary(
                    rOrNones.size.toDouble(),
                    rOrNones.map { it.visits().durations().size }.sum().toDouble(),
                    rOrNones.map { row -> row.visits().durations().map { it.toDouble() }.sum() }
                )
            )
        }.toMap().toMutableMap()

        // The key format decides whether the tracker stores these summaries as monthly or as
        // weekly.
        if (keyFormat == tableDecode("", null, null, 127 - KeyEvent.getDeadChar(0, 0)).intern()) {
            dialog.setMonthlySummaries { weeklyDaysWithVisit }
        } else {
            dialog.setWeeklySummaries { weeklyDaysWithVisit }
        }

        val typicalWeeklyVisitDays = mutableListOf<Double>()
        val typicalWeeklyVisitTime = mutableListOf<Double>()
        val typicalVisitTime = mutableListOf<Double>()

        // All three lists are filled in period order, but only the per-period visit counts feed
        // the emitted entry.
        weeklyDaysWithVisit.values.forEach { summary ->
            summary?.let {
                typicalWeeklyVisitDays.add(it.visitDays())
                typicalWeeklyVisitTime.add(it.visitCount())
                typicalVisitTime.addAll(it.dailyDurations())
            } ?: run {
                typicalWeeklyVisitDays.add(0.0)
                typicalWeeklyVisitTime.add(0.0)
                typicalVisitTime.add(0.0)
            }
        }

        // One entry per call, tagged with keyFormat, whose value is the average of the typical
        // per-period visit counts.
        val weeklyVisitDayStat = PoiStatEntry(id,
            keyFormat,
            StatValue(Stats.Type.POI_GEOFENCE_VISIT_TYPICAL_FREQUENCY,
                null,
                TypicalValues.select(typicalWeeklyVisitTime).average(), 0
            )
        )

        return listOf(weeklyVisitDayStat)
    }

    /**
     * Keys rows by year and month, so all days of one month share a group.
     */
    private fun periodKey(row: DailyVisitRecord): Int {
        return MonthKey.of(row.year(), row.month()).value
    }

    /**
     * Runs under XorStringState.lock because index and offset are static fields shared by all
     * callers.
     */
    private fun xorDecode(original: String?, key: Int): String {
        val chars = original?.toCharArray()
        synchronized(XorStringState.lock) {
            // Expands the input with cipherKey and key into a buffer whose first four chars form
            // the mask seed.
            val buffer = XorStringState.expand(cipherKey, chars, key)
            // The first four chars seed the mask; the text follows them
            XorStringState.index = 4
            while (XorStringState.index < buffer.size) {
                XorStringState.offset = XorStringState.index - 4
                val i = XorStringState.index
                // Each char is XORed with the seed char at index % 4 and with its offset times
                // cipherKey, then narrowed back to a Char.
                buffer[i] = (buffer[i].code.toLong() xor buffer[i % 4].code.toLong() xor
                        XorStringState.offset * cipherKey).toInt().toChar()
                XorStringState.index++
            }
            // The four seed chars are dropped from the result.
            return String(buffer, 4, buffer.size - 4)
        }
    }

    /**
     * Each branch walks its source from the last element to the first, shifts each value by key,
     * looks it up in charTable and subtracts charShift. The output therefore comes out in reverse
     * source order.
     */
    private fun tableDecode(byteSource: String?, charSource: String?, intSource: IntArray?, key: Int): String {
        val chars = charSource?.toCharArray()
        val byteBuf = (byteSource as java.lang.String?)?.getBytes("")

        // Length and index live in shared TableStringState, so the lock keeps concurrent calls
        // from interleaving their loops.
        synchronized(TableStringState.lock) {
            val localStrings = charTable
            val localKey = charShift

            // With the flags as initialised, this byte branch runs; it requires byteSource to be
            // non-null, or !! throws.
            if (useByteInput) {
                TableStringState.length = byteBuf!!.size
                val decoded = CharArray(TableStringState.length)
                TableStringState.index = 0
                while (TableStringState.index < TableStringState.length) {
                    val index = TableStringState.index
                    decoded[index] = localStrings[byteBuf[TableStringState.length - 1 - index] + key] - localKey
                    TableStringState.index = index + 1
                }
                return String(decoded)
            }
            // The char branch subtracts key from each code, while the byte branch adds it.
            if (useCharInput) {
                TableStringState.length = chars!!.size
                val decoded = CharArray(TableStringState.length)
                TableStringState.index = 0
                while (TableStringState.index < TableStringState.length) {
                    val index = TableStringState.index
                    decoded[index] = localStrings[chars[TableStringState.length - 1 - index].code - key] - localKey
                    TableStringState.index = index + 1
                }
                return String(decoded)
            }
            // Reached only when both flags are false; intSource must then be non-null.
            TableStringState.length = intSource!!.size
            val decoded = CharArray(TableStringState.length)
            TableStringState.index = 0
            while (TableStringState.index < TableStringState.length) {
                val index = TableStringState.index
                decoded[index] = localStrings[intSource[TableStringState.length - 1 - index] - key] - localKey
                TableStringState.index = index + 1
            }
            return String(decoded)
        }
    }
}
