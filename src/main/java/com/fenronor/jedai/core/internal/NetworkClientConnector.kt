package com.fenronor.jedai.core.internal

import com.fenronor.jedai.core.network.FenronorNetworkCallFactory
import com.fenronor.jedai.core.network.GetRequest
import java.io.IOException

/** ClientConnector (the POI providers' TextTransformer) over the SDK's network calls: GETs the key (a URL) and answers the body of a 2xx response. */
class NetworkClientConnector(private val callFactory: FenronorNetworkCallFactory) : TextTransformer {
    override fun query(key: String?): String? {
        if (key == null) {
            return null
        }
        val response = try { callFactory.createCall(GetRequest(key)).execute() } catch (e: IOException) { return null } // unreachable: no POIs either
        return if (response.isSuccessful) response.body else null
    }
}
