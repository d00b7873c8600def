/*
 * Finds personal POIs close to a location. findPois asks the PersonalPoiManager for POIs inside a
 * square box about 100 m around the point. It keeps those whose straight-line distance is under
 * 100 m, sorts them nearest first and returns at most 10. findPoisForVisit converts the visit
 * event's location and hands it to findPois, returning null when either location is missing.
 * setConfig must run before any search, because the box query reads the lateinit poiConfig for its
 * algorithm type id.
 */
package com.fenronor.jedai.core.internal

import android.location.Location
import android.util.Pair
import android.util.TypedValue
import com.fenronor.jedai.common.poi.PersonalPoiManager
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.poi.config.PoiAlgorithmType3Config
import com.fenronor.jedai.common.poi.config.PoiProviderConfig
import com.fenronor.jedai.common.visit.VisitEvent
import com.fenronor.jedai.core.logger.JedAILogger

class ServiceDescriptor constructor(
    private val personalPoiManager: PersonalPoiManager,
) : PoiFinder {

    /**
     * Set only by setConfig. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var poiConfig: PoiAlgorithmType3Config

    init {
        JedAILogger.getLogger(ServiceDescriptor::class.java)
    }

    companion object {
        private const val key = 5959999940413333899L

        // Decodes an encrypted string constant
        private fun decodeString(s: String, keyOffset: Int): String {
            val source = s.toCharArray()
            // The loop updates CharDecoder's shared position and step fields, so all of it runs
            // under CharDecoder.lock.
            return synchronized(CharDecoder.lock) {
                val chars = CharDecoder.shuffle(key, source, keyOffset)
                CharDecoder.position = 4
                while (CharDecoder.position < chars.size) {
                    CharDecoder.step = CharDecoder.position - 4
                    val p = CharDecoder.position
                    // The first four shuffled chars act as a repeating mask. Each later char is
                    // xored with mask[p % 4] and with step times key, then cut to 16 bits.
                    chars[p] = ((chars[p].code.toLong() xor chars[p % 4].code.toLong() xor (CharDecoder.step * key)) and 0xFFFF).toInt().toChar()
                    CharDecoder.position++
                }
                // Leaves out the four mask chars.
                String(chars, 4, chars.size - 4)
            }
        }
    }

    private fun nearbyPois(location: Location): List<Poi> {
        // Half-width of the bounding box. The same degree offset is used for both latitude and
        // longitude.
        val near: Double = MathUtils.metersToDegrees(100.0)
        val pLat = (location.latitude + near).toString()
        val nLat = (location.latitude - near).toString()
        val pLon = (location.longitude + near).toString()
        val nLon = (location.longitude - near).toString()

        val acc = TypedValue.complexToFraction(0, 0f, 0f)

        // Maps the sign of acc to -1, 0 or 1, so the key offset passed below is 0, 1 or 2.
        val s = if (acc > 0f) {
            1
        } else if (acc == 0f) {
            0
        } else {
            -1
        }
        val dec0 =
            decodeString("", s + 1).intern()

        // Box bounds are passed as min lat, max lat, min lon, max lon, followed by the algorithm
        // type id as text.
        val pois = personalPoiManager.getPersonalPoiList(
            dec0,
            arrayOf(
                nLat,
                pLat,
                nLon,
                pLon,
                poiConfig.algorithmType.algorithmTypeId.toString()
            ),
            null,
            null
        )
        // A null result from the manager becomes an empty list.
        return if (pois != null) pois else emptyList()
    }

    override fun findPois(location: Location): List<Poi> {
        val poiWithDistance = withinDistance(nearbyPois(location), location)
        // Ascending by distance, so the nearest POI comes first.
        val sorted = poiWithDistance.sortedWith(Comparator { o1, o2 -> o1.second.compareTo(o2.second) })
        // Keeps at most the 10 nearest. For example, 14 matches keep indices 0 to 9, and 3 matches
        // keep all 3.
        val last = sorted.subList(0, minOf(sorted.size, 10))
        return last.map {
            it.first
        }
    }

    override fun findPoisForVisit(event: VisitEvent): List<Poi>? {
        val loc = event.location
        if (loc != null) {
            // toLocation may also return null, which likewise gives null.
            val unobfLocation = loc.toLocation()
            return if (unobfLocation != null) {
                findPois(unobfLocation)
            } else {
                null
            }
        }
        return null
    }

    /**
     * Pairs each POI with its distanceTo the location in meters and keeps only those strictly
     * under 100 m. For example, POIs at 40 m and 100 m yield only the first.
     */
    private fun withinDistance(list: List<Poi>, location: Location): List<Pair<Poi, Float>> {
        val result = mutableListOf<Pair<Poi, Float>>()
        list.forEach {
            val l1 = location
            // Only the POI's latitude and longitude are set, which is all distanceTo needs here.
            val l2 = Location("")
            l2.latitude = (it.latitude)
            l2.longitude = (it.longitude)
            val dist = l1.distanceTo(l2)
            val THRESHOLD = 100.0f
            val add = if (dist < THRESHOLD) {
                Pair(it, dist)
            } else {
                null
            }
            if (add != null) {
                result += add
            }
        }
        return result
    }

    override fun release() {
    }

    fun setConfig(config: PoiProviderConfig) {
        // Throws ClassCastException if config is not a PoiAlgorithmType3Config.
        poiConfig = config as PoiAlgorithmType3Config
    }

}
