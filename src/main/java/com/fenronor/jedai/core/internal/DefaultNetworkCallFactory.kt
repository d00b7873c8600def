/*
 * Builds a NetworkCall for each request after copying every header from the injected provider into
 * the request's header map. All calls from one factory share the same four-thread pool.
 */
package com.fenronor.jedai.core.internal

import androidx.annotation.Keep
import com.fenronor.jedai.core.network.FenronorNetworkCallFactory
import com.fenronor.jedai.core.network.BaseRequest
import com.fenronor.jedai.core.network.IRequestHeaderProvider
import com.fenronor.jedai.core.network.NetworkCall
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class DefaultNetworkCallFactory(
    private val headerProvider: IRequestHeaderProvider
): FenronorNetworkCallFactory {
    @Keep
    override fun createCall(request: BaseRequest): NetworkCall {
        val headers = request.headers

        // The provider's headers are put after the request's own, so a provider header replaces a
        // request header with the same name.
        headerProvider.headers.map { it.name to it.value }.let { headers.putAll(it) }

        val executor = executor

        return NetworkCall(
            request, executor
        )
    }

    /**
     * The pool is created once per factory instance and handed to every NetworkCall it builds, so
     * calls from one factory run on at most four threads.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)
}
