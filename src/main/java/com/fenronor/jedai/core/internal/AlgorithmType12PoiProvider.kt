package com.fenronor.jedai.core.internal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.poi.Point
import com.fenronor.jedai.common.poi.Polygon
import com.fenronor.jedai.common.poi.config.PoiAlgorithmType12Config
import com.fenronor.jedai.common.poi.config.PoiProviderConfig
import com.fenronor.jedai.common.visit.VisitEvent
import com.fenronor.jedai.core.logger.JedAILogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Logic implementation for getting POI by type 12.
 */
class AlgorithmType12PoiProvider(private val context: Context,
                  private val lookup: DynamicLookup,
                  private val textTransformer: TextTransformer) : PoiService {

    private val logger = JedAILogger.getLogger(AlgorithmType12PoiProvider::class.java)

    private lateinit var config: PoiAlgorithmType12Config

    init {
        // Package name comparison; the result is not used.
        if (context.packageName != decodeTable("", null, null, TextUtils.indexOf("", '0', 0) + 128).intern()) {
            context.packageName == decodeTable("", null, null, TextUtils.indexOf("", "") + 127).intern()
        }
    }

    override fun getPoisForLocation(location: Location): List<Poi>? {
        logger.warning { "POI lookup by location is not supported" }
        return null
    }

    fun setConfig(config: PoiProviderConfig) {
        this.config = config as PoiAlgorithmType12Config
    }

    override fun getPoisForVisit(visitEvent: VisitEvent): List<Poi>? {
        val telemetry = lookup.getTelemetry(visitEvent)

        val bodyText = fetchResponse(telemetry)
        logEvent(visitEvent, telemetry, bodyText)

        val results = parseFirstArray(bodyText)
        val poi = parsePoi(results)
        return poi?.let { listOf(it) }
    }

    /**
     * Returns the endpoint address.
     */
    private fun endpoint(): String {
        return config.url + decodeKeyed("", "", "", 981733239 - TextUtils.getTrimmedLength(""),
                (KeyEvent.normalizeMetaState(0) + 25341).toChar()).intern()
    }

    private fun fetchResponse(telemetry: ClientTelemetry): String? {
        val body = telemetry.payload
        if (body == null) {
            logger.error { "Telemetry payload is missing" }
            return null
        }
        if (body.isBlank()) {
            logger.error { "Telemetry payload is missing" }
            return null
        }

        val request = EncodedColumnRequest(endpoint())
        request.addHeader(
                decodeKeyed("", "", "", ViewConfiguration.getScrollBarFadeDuration() shr 16,
                        View.resolveSizeAndState(0, 0, 0).toChar()).intern(),
                decodeKeyed("", "", "", ViewConfiguration.getLongPressTimeout() shr 16,
                        (TextUtils.lastIndexOf("", '0', 0) + 30279).toChar()).intern())
        request.setBody(body)
        return textTransformer.execute(request)
    }

    /**
     * Returns the entry of the response array with the highest score, or null when there is none.
     */
    private fun parseFirstArray(bodyText: String?): JSONObject? {
        if (bodyText.isNullOrBlank()) return null

        try {
            val obj = JSONObject(bodyText)
            val results: JSONArray = obj.optJSONArray(
                    decodeTable("", null, null, 127 - TextUtils.getOffsetBefore("", 0)).intern()) ?: return null
            if (results.length() == 0) return null

            var bestScore = 0.0
            var bestIndex = 0
            for (i in 0 until results.length()) {
                val place = results.getJSONObject(i)

                val score = place.optDouble(
                        decodeTable("", null, null, Color.rgb(0, 0, 0) + 16777343).intern(), 0.0)
                if (score > bestScore) {
                    bestScore = score
                    bestIndex = i
                }
            }

            return results.getJSONObject(bestIndex)
        } catch (e: JSONException) {
            logger.error { "Failed to parse response $bodyText: $e" }
            return null
        }
    }

    private fun parsePoi(place: JSONObject?): Poi? {
        if (place == null) return null

        val id = place.optString(decodeKeyed("", "", "", KeyEvent.normalizeMetaState(0),
                (52140 - KeyEvent.getDeadChar(0, 0)).toChar()).intern(), "")
        val providerName = place.optString(decodeKeyed("", "", "", (Process.getThreadPriority(0) + 20) shr 6,
                (TextUtils.lastIndexOf("", '0', 0, 0) + 53833).toChar()).intern(), "")
        val city = place.optString(decodeTable("", null, null,
                127 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).intern(), "")
        val postalCode = ""
        val layerShift = TextUtils.lastIndexOf("", '0') + 1
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val layer = place.optString(decodeKeyed("", "", "", layerShift,
                packedPositionForGroup.compareTo(0L).toChar()).intern(), "")
        val title = place.optString(decodeKeyed("", "", "",
                -76237066 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                (27750 - TextUtils.indexOf("", '0')).toChar()).intern(), "")
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val tentacles = place.optString(decodeKeyed("", "", "",
                -1848259967 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                (16429 - View.MeasureSpec.getSize(0)).toChar()).intern(), "")
        val latitude = place.optDouble(decodeTable("", null, null,
                View.resolveSizeAndState(0, 0, 0) + 127).intern(), 0.0)
        val longitude = place.optDouble(decodeTable("", null, null,
                127 - Drawable.resolveOpacity(0, 0)).intern(), 0.0)
        var points: List<Point>? = null
        if (place.has(decodeKeyed("", "", "", 1166877735 - Color.rgb(0, 0, 0),
                        KeyEvent.getDeadChar(0, 0).toChar()).intern())) {
            try {
                points = MathUtils.parsePoints(place.getJSONObject(decodeKeyed("", "", "",
                        1183654951 - KeyEvent.normalizeMetaState(0),
                        (-1 - TextUtils.indexOf("", '0')).toChar()).intern()))
            } catch (ignored: JSONException) {
            }
        }

        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val nested = place.optJSONObject(decodeKeyed("", "", "",
                1573818658 - currentThreadTimeMillis.compareTo(-1L),
                (39799 - elapsedCpuTime.compareTo(0L)).toChar()).intern())
        val polygonChainId = nested?.optString(decodeKeyed("", "", "",
                1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                (52140 - TextUtils.getTrimmedLength("")).toChar()).intern())
        val poisetsUID = nested?.let {
            val length = PointF.length(0.0f, 0.0f)
            it.optString(decodeKeyed("", "", "",
                    if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1,
                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 53832).toChar()).intern())
        }

        val polygon: Polygon = MathUtils.buildPolygon(points, latitude, longitude)

        val type = config.algorithmType.algorithmTypeId
        return Poi(
                id, providerName, city, postalCode, layer, title, tentacles,
                latitude, longitude, polygon, type, polygonChainId, poisetsUID
        )
    }

    override fun close() {
    }

    private fun logEvent(visitEvent: VisitEvent,
                         telemetry: ClientTelemetry,
                         bodyText: String?) {
        // The values below are computed but not used.
        decodeTable("", null, null, 127 - KeyEvent.getDeadChar(0, 0)).intern()
        telemetry.requestSummary
        decodeTable("", null, null, 128 - Process.getElapsedCpuTime().compareTo(0L)).intern()
        telemetry.requestDetails
        decodeTable("", null, null, 127 - (ViewConfiguration.getEdgeSlop() shr 16)).intern()
        endpoint()
        decodeKeyed("", "", "", ViewConfiguration.getMinimumFlingVelocity() shr 16,
                (TextUtils.indexOf("", '0', 0, 0) + 9862).toChar()).intern()

        val writer: SQLiteDatabase? = PoiDatabaseHelper(context).writableDatabaseSafe
        val lastRowId = writer?.let {
            visitEvent.timestamp
            telemetry.payload
            ProtocolState.lastInsertRowId(it)
        }
        if (lastRowId == null || lastRowId.toLong() < 1L) {
            logger.error { "Failed to store visit event $visitEvent" }
        }
    }

    companion object {
        private var decodeFromChars = true
        private var tableOffset = 234
        private var table = charArrayOf()
        private var decodeFromBytes = true
        private var keyInt = 0
        private var keyChar = '\u45be'
        private var keyLong = 0L

        private fun decodeKeyed(seed: String, data: String, key: String, shift: Int, mask: Char): String {
            val keyChars = key.toCharArray()
            val dataChars = data.toCharArray()
            val seedChars = seed.toCharArray()
            synchronized(KeystreamState.lock) {
                val state = keyChars.clone()
                val carry = seedChars.clone()
                state[0] = (mask.code xor state[0].code).toChar()
                carry[2] = (carry[2].code + shift).toChar()
                val length = dataChars.size
                val result = CharArray(length)
                KeystreamState.index = 0
                while (true) {
                    val position = KeystreamState.index
                    if (position >= length) {
                        return String(result)
                    }
                    val next = (position + 2) % 4
                    val slot = (position + 3) % 4
                    val product = state[position % 4].code * 32718
                    val carried = carry[next]
                    val value = ((product + carried.code) % 65535).toChar()
                    KeystreamState.current = value
                    carry[slot] = ((state[slot].code * 32718 + carried.code) / 65535).toChar()
                    state[slot] = value
                    val index = KeystreamState.index
                    result[index] = (value.code.toLong() xor dataChars[index].code.toLong() xor keyLong
                            xor keyInt.toLong() xor keyChar.code.toLong()).toInt().toChar()
                    KeystreamState.index = index + 1
                }
            }
        }

        private fun decodeTable(bytes: String?, chars: String?, codes: IntArray?, offset: Int): String {
            val charInput = chars?.toCharArray()
            val byteInput = bytes?.toByteArray(charset(""))
            synchronized(TableState.lock) {
                val codeTable = table
                val codeOffset = tableOffset
                if (decodeFromBytes) {
                    TableState.length = byteInput!!.size
                    val result = CharArray(TableState.length)
                    TableState.index = 0
                    while (TableState.index < TableState.length) {
                        val target = TableState.index
                        val last = TableState.length - 1
                        val index = TableState.index
                        result[target] = (codeTable[byteInput[last - index] + offset].code - codeOffset).toChar()
                        TableState.index = index + 1
                    }
                    return String(result)
                }
                if (decodeFromChars) {
                    TableState.length = charInput!!.size
                    val result = CharArray(TableState.length)
                    TableState.index = 0
                    while (TableState.index < TableState.length) {
                        val target = TableState.index
                        val last = TableState.length - 1
                        val index = TableState.index
                        result[target] = (codeTable[charInput[last - index].code - offset].code - codeOffset).toChar()
                        TableState.index = index + 1
                    }
                    return String(result)
                }
                TableState.length = codes!!.size
                val result = CharArray(TableState.length)
                TableState.index = 0
                while (TableState.index < TableState.length) {
                    val target = TableState.index
                    val last = TableState.length - 1
                    val index = TableState.index
                    result[target] = (codeTable[codes[last - index] - offset].code - codeOffset).toChar()
                    TableState.index = index + 1
                }
                return String(result)
            }
        }
    }
}
