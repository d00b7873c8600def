package com.fenronor.jedai.core.internal

import android.content.Context
import android.location.Location
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.poi.Point
import com.fenronor.jedai.common.poi.Polygon
import com.fenronor.jedai.common.poi.config.PoiAlgorithmType1Config
import com.fenronor.jedai.common.poi.config.PoiProviderConfig
import com.fenronor.jedai.core.logger.JedAILogger
import org.json.JSONArray
import org.json.JSONException
import java.net.URLEncoder
import java.util.Locale

/**
 * The base of the algorithm POI providers ([AlgorithmType1PoiProvider]): built with the context, the factory of the
 * remote POI cache and the text transformer (the client connector); a subclass applies a provider config by keeping
 * its algorithm config ([applyAlgorithmConfig]) and the remote cache built for it ([setRemoteCache]). As a
 * [BasePoiProvider] it answers from that cache, else asks the config's URL through the connector.
 */
internal abstract class AlgorithmPoiProvider(
    private val context: Context,
    private val remoteCacheFactory: ReflectedParcelableFactory,
    private val textTransformer: TextTransformer
) : BasePoiProvider() {
    protected var algorithmConfig: PoiAlgorithmType1Config? = null
        private set

    protected var remoteCache: ReflectedParcelable? = null
        private set

    abstract fun getLogger(): JedAILogger

    abstract fun getTextTransformer(): TextTransformer

    abstract fun applyConfig(config: PoiProviderConfig)

    protected fun applyAlgorithmConfig(config: PoiAlgorithmType1Config) {
        algorithmConfig = config
    }

    protected fun setRemoteCache(cache: ReflectedParcelable) {
        remoteCache = cache
    }

    override fun logger(): JedAILogger = getLogger()

    override fun connector(): ClientConnector = getTextTransformer()

    override fun poiStore(): PoiStore = remoteCache!!

    /** The request for the POIs around a location: the config's URL with the location, limits and filters. */
    override fun getCacheKey(location: Location): String? {
        val config = algorithmConfig ?: return null
        val url = StringBuilder(String.format(Locale.US,
            "%s?lat=%.6f&lon=%.6f&radius=%d&limitSmall=%d&limitBig=%d&typeLimit=%d&hint=%d&version=%s",
            config.url, location.latitude, location.longitude, config.radius, config.limitForSmallPois,
            config.limitForBigPois, config.typeLimit, config.hint, config.version))
        mapOf("types" to config.typesFilter, "brands" to config.brandsFilter, "countries" to config.countriesFilter,
            "names" to config.namesFilter).forEach { (key, values) ->
            values?.let { url.append('&').append(key).append('=').append(URLEncoder.encode(it.joinToString(","), "UTF-8")) }
        }
        return url.toString()
    }

    /**
     * The server's answer: a JSON array of POIs, each with id, name, rawType, subtype, type, category, extra, lat,
     * lon, brandId, brandName and an optional polygon of [lat, lon] pairs.
     */
    override fun parsePois(content: String): List<Poi>? = try {
        val array = JSONArray(content)
        (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            val polygon = o.optJSONArray("polygon")?.let { points ->
                val builder = Polygon.Builder()
                for (j in 0 until points.length()) {
                    builder.addVertex(Point(points.getJSONArray(j).getDouble(0), points.getJSONArray(j).getDouble(1)))
                }
                builder.close().build()
            }
            Poi(o.getString("id"), o.optString("name", null), o.optString("rawType", null),
                o.optString("subtype", null), o.optString("type", null), o.optString("category", null),
                o.optString("extra", null), o.getDouble("lat"), o.getDouble("lon"), polygon,
                algorithmConfig!!.algorithmType.algorithmTypeId, o.optString("brandId", null), o.optString("brandName", null))
        }
    } catch (e: JSONException) {
        getLogger().error(e) { "Unreadable POI answer: $content" }
        null
    }
}
