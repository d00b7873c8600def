/*
 * Watches cellular networks through a connectivity callback and turns its events into calls on the
 * sink. When the callback supplies a name, the operator name and operator code are read from
 * TelephonyManager, and the code is split into its first three digits and the rest. These values
 * are submitted as one PendingResult. The other callback event calls sink.start(). The same
 * callback instance is used for both register and unregister.
 */
package com.fenronor.jedai.core.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.telephony.TelephonyManager

/** Watches connectivity changes and forwards the current network operator to the sink. */
internal class NetworkOperatorTracker(
    context: Context,
    private val sink: NetworkResultSink,
) {
    /**
     * Both managers are looked up using a service name returned by decryptStr. If the returned
     * service is some other type, the cast throws.
     */
    private val connectivityManager =
        context.getSystemService(decryptStr("", null, null, 127)) as ConnectivityManager
    private val telephonyManager =
        context.getSystemService(decryptStr("", null, null, 127)) as TelephonyManager

    /**
     * Callbacks are limited to networks that have cellular transport.
     */
    private val request = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    /**
     * The first lambda passes the name it receives to reportOperator. The second lambda calls
     * notifyStart.
     */
    private val networkCallback = ListenerHolder.ListenerKey.createNetworkCallback(
            { name: String -> reportOperator(name) },
            {
            notifyStart()
    }, connectivityManager)

    fun register() {
            connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    fun unregister() {
            connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    // First three digits of the operator code, or empty when the code is too short.
    private fun mcc(): String = if (telephonyManager.networkOperator.length > 3) { telephonyManager.networkOperator.substring(0, 3) } else ""
    // Digits after the first three of the operator code, or empty when the code is too short.
    private fun mnc(): String = if (telephonyManager.networkOperator.length > 3) { telephonyManager.networkOperator.substring(3) } else ""

    /**
     * The PendingResult arguments put mnc before mcc. Each helper reads networkOperator again
     * rather than sharing one read.
     */
    private fun reportOperator(name: String) {
            val operatorName = telephonyManager.networkOperatorName
            val mcc = mcc()
            val mnc = mnc()
            sink.submit(
                PendingResult(
                    name,
                    operatorName,
                    mnc,
                    mcc,
                ),
            )
    }

    private fun notifyStart() {
            sink.start()
    }

    companion object {
        /**
         * useBytes is checked first, so when it is true the char branch and the int branch are
         * never reached.
         */
        private var useChars = true
        private var offset = 230
        private var charTable = charArrayOf()
        private var useBytes = true

        /** Decodes an obfuscated string literal by reverse lookup in the char table. */
        private fun decryptStr(str: String?, chars: String?, bytes: IntArray?, layer: Int): String {
            val charArray = chars?.toCharArray()
            val raw = str?.toByteArray(charset(""))
            // The lock covers the whole loop because length and index live in shared DecryptState
            // fields.
            return synchronized(DecryptState.lock) {
                val table = charTable
                val shift = offset
                // The byte branch adds layer to each element, while the char and int branches
                // subtract it.
                if (useBytes) {
                    DecryptState.length = raw!!.size
                    val out = CharArray(DecryptState.length)
                    DecryptState.index = 0
                    while (DecryptState.index < DecryptState.length) {
                        val index = DecryptState.index
                        out[index] = (table[raw[DecryptState.length - 1 - index] + layer].code - shift).toChar()
                        DecryptState.index = index + 1
                    }
                    return String(out)
                }
                if (useChars) {
                    DecryptState.length = charArray!!.size
                    val out = CharArray(DecryptState.length)
                    DecryptState.index = 0
                    while (DecryptState.index < DecryptState.length) {
                        val index = DecryptState.index
                        out[index] = (table[charArray[DecryptState.length - 1 - index].code - layer].code - shift).toChar()
                        DecryptState.index = index + 1
                    }
                    return String(out)
                }
                // This branch is reached only when both flags are false, and it reads the int
                // array.
                DecryptState.length = bytes!!.size
                val out = CharArray(DecryptState.length)
                DecryptState.index = 0
                while (DecryptState.index < DecryptState.length) {
                    val index = DecryptState.index
                    out[index] = (table[bytes[DecryptState.length - 1 - index] - layer].code - shift).toChar()
                    DecryptState.index = index + 1
                }
                String(out)
            }
        }
    }
}
