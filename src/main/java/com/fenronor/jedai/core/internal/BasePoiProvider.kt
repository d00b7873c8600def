/*
 * Supplies points of interest for a location, answering from a local store first and falling back
 * to a network query. getPois asks poiStore() and, only when that returns null, snaps the location
 * to its geohash cell and builds a key with getCacheKey. It then queries connector(), parses the
 * reply with parsePois and hands the result back to the store. getVisitPois sends visit events
 * down the same path, and start refreshes the store. Subclasses supply the logger, store,
 * connector, key and parser.
 */
package com.fenronor.jedai.core.internal

import android.graphics.Color
import android.location.Location
import android.view.ViewConfiguration
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.visit.VisitEvent
import com.fenronor.jedai.core.logger.JedAILogger

abstract class BasePoiProvider : PoiSource {
    companion object {
        private var chars: CharArray = CharArray(0)
        private var counter = 165
        private var flag: Boolean = true
        private var useFlag: Boolean = true

        // Decodes an obfuscated string by reverse lookup into the character table
        private fun decodeString(s: String?, s1: String?, ints: IntArray?, i: Int): String {
            val a: CharArray?
            a = s1?.toCharArray()
            val b: ByteArray? = s?.toByteArray(charset(""))
            // DecodeState3 keeps the size and cursor in shared fields, so the whole loop runs
            // under its lock to stop concurrent callers overwriting each other's progress.
            synchronized(DecodeState3.lock) {
                val inverse0: CharArray = chars
                val listingIdx = counter

                val betaShift = i

                // The mode is picked by useFlag first, then flag, and otherwise falls back to the
                // int array. Each mode fills the output from the end of its input, so for size 3
                // output index 0 reads input index 2. It offsets the table index by i, then
                // subtracts counter.
                if (useFlag) {
                    DecodeState3.size = b!!.size
                    val decoded = CharArray(DecodeState3.size)

                    DecodeState3.cursor = 0
                    while (DecodeState3.cursor < DecodeState3.size) {
                        val cursor = DecodeState3.cursor
                        decoded[cursor] =
                            (inverse0[b[DecodeState3.size - 1 - cursor] + betaShift].code - listingIdx).toChar()
                        DecodeState3.cursor = cursor + 1
                    }
                    return String(decoded)
                }

                if (flag) {
                    DecodeState3.size = a!!.size
                    val decoded = CharArray(DecodeState3.size)

                    DecodeState3.cursor = 0
                    while (DecodeState3.cursor < DecodeState3.size) {
                        val cursor = DecodeState3.cursor
                        decoded[cursor] =
                            (inverse0[a[DecodeState3.size - 1 - cursor].code - betaShift].code - listingIdx).toChar()
                        DecodeState3.cursor = cursor + 1
                    }
                    return String(decoded)
                }

                val h = ints
                DecodeState3.size = h!!.size
                val decoded = CharArray(DecodeState3.size)
                DecodeState3.cursor = 0
                while (DecodeState3.cursor < DecodeState3.size) {
                    val cursor = DecodeState3.cursor
                    decoded[cursor] =
                        (inverse0[h[DecodeState3.size - 1 - cursor] - betaShift].code - listingIdx).toChar()
                    DecodeState3.cursor = cursor + 1
                }
                return String(decoded)
            }
        }
    }

    abstract fun logger(): JedAILogger
    final override fun getPois(location: Location): List<Poi>? {
        // Only a null from the store triggers the server path; an empty list is returned as is.
        val inrange = getPoisInternal(location)
        return inrange ?: getPoisFor(toLatLonLocation(location))
    }

    final override fun getVisitPois(event: VisitEvent): List<Poi>? {
        // A visit with no location, or one PointConverter cannot convert, yields null without any
        // lookup.
        val location = PointConverter.toLocation(event.location ?: return null) ?: return null
        return getPois(location)
    }

    private fun getPoisInternal(location: Location): List<Poi>? {
        val nearbyPois = poiStore().getPois(location)
        getPoisLogged(
            "from store:",
            nearbyPois,
            location
        )
        return nearbyPois
    }

    private fun getPoisFor(location: Location): List<Poi>? {
        // getCacheKey receives the snapped location; a null reply returns null before any parsing
        // or storing.
        val content = connector().query(getCacheKey(location)) ?: return null
        val pois = parsePois(content)
        getPoisLogged("from server:", pois, location)
        // The parsed result goes to the store with the snapped location even when parsing produced
        // null.
        poiStore().logPois(pois, location)
        return pois
    }

    protected abstract fun parsePois(content: String): List<Poi>?

    private fun getPoisLogged(s: String?, list: List<Poi>?, location: Location) {
        logger().finer(LogPoiRunnable(location, this, s, list))
    }

    protected abstract fun getCacheKey(location: Location): String?
    abstract fun connector(): ClientConnector
    final override fun start() {
        poiStore().refresh()
    }

    abstract fun poiStore(): PoiStore

    // Snaps the location to the center of its geohash cell
    private fun toLatLonLocation(location: Location): Location {
        // Encoding then decoding replaces the coordinates with the cell values from decodeHash;
        // the copy keeps every other field of the original Location.
        val llh: com.fenronor.jedai.core.geohash.LatLong =
            com.fenronor.jedai.core.geohash.GeoHash.decodeHash(
                com.fenronor.jedai.core.geohash.GeoHash.encodeHash(location.latitude, location.longitude)
            )
        val ll = Location(location)
        ll.latitude = llh.lat
        ll.longitude = llh.lon
        return ll
    }
}
