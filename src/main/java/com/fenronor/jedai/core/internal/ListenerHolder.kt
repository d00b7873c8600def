/*
 * Builds ConnectivityManager network callbacks that report when the host name of a network's first
 * IPv4 address changes; the wifi variant also passes the WifiInfo taken from the capabilities.
 * Every callback made here shares one companion-level string holding the last reported host name.
 * On a capability change, a callback resolves the host name from the network's link properties and
 * compares it with that string. Only when they differ does it call onChange and then store the new
 * value. On loss it runs the lost action and resets the string to empty.
 */
package com.fenronor.jedai.core.internal

import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import java.net.Inet4Address

interface ListenerHolder {
    fun setVersion(consumer: ManifestConsumer)

    class ListenerKey {
        companion object {
            /**
             * Multiplier used in decodeString's XOR step and also handed to StringCipher.unpack.
             */
            private var key: Long = 254935843103913803L

            // Last reported IPv4 host name
            private var version: String = ""

            /**
             * The returned callback does nothing until the caller registers it with a
             * ConnectivityManager.
             */
            @JvmStatic
            fun createNetworkCallback(onChange: (String) -> Unit, onLostAction: () -> Unit, connectivity: ConnectivityManager): ConnectivityManager.NetworkCallback {
                return buildNetworkCallback(onChange = onChange, onLostAction = onLostAction, connectivity = connectivity)
            }

            private fun buildNetworkCallback(onChange: (String) -> Unit, onLostAction: () -> Unit, connectivity: ConnectivityManager): ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onLost(network: Network) {
                    super.onLost(network)
                    onLostAction()
                    // The reset runs after onLostAction, so the lost action still sees the old
                    // value through currentVersion().
                    setCurrentVersion("")
                }

                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    val addresses = resolveAddresses(connectivity.getLinkProperties(network)?.linkAddresses)
                    // A repeat of the stored name, for example the same host on two capability
                    // updates, calls nothing.
                    if (!addresses.contentEquals(currentVersion())) {
                        onChange(addresses)
                        // The value is stored after onChange, so onChange still reads the previous
                        // name through currentVersion().
                        setCurrentVersion(addresses)
                    }
                }
            }

            @JvmStatic
            fun resolveAddresses(linkAddresses: List<LinkAddress>?): String = hostNameOf(linkAddresses)

            @JvmStatic
            fun currentVersion() = version

            @JvmStatic
            fun createWifiCallback(onChange: (String, WifiInfo) -> Unit, onLostAction: () -> Unit, connectivity: ConnectivityManager): ConnectivityManager.NetworkCallback = buildWifiCallback(onChange, onLostAction, connectivity)

            private fun buildWifiCallback(onChange: (String, WifiInfo) -> Unit, onLostAction: () -> Unit, connectivity: ConnectivityManager): ConnectivityManager.NetworkCallback {
                // On newer Android versions this flag lets transportInfo keep location-sensitive
                // wifi fields when the app holds the needed permissions.
                return object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
                    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                        super.onCapabilitiesChanged(network, capabilities)
                        val versionHost = resolveAddresses(connectivity.getLinkProperties(network)?.linkAddresses)
                        // The cast runs on every update, before the comparison, and throws if
                        // transportInfo is null or not a WifiInfo.
                        val wifiInfo = capabilities.transportInfo as WifiInfo
                        if (!versionHost.contentEquals(currentVersion())) {
                            onChange(versionHost, wifiInfo)
                            setCurrentVersion(versionHost)
                        }
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        onLostAction()
                        setCurrentVersion("")
                    }
                }
            }

            /**
             * This is public, so outside callers can also overwrite the value the callbacks
             * compare against.
             */
            @JvmStatic
            fun setCurrentVersion(version: String) {
                ListenerKey.version = version
            }

            // Host name of the first IPv4 address in the list
            private fun hostNameOf(list: List<LinkAddress>?): String {
                if (list != null) {
                    // List order decides which address wins, and IPv6 entries are skipped.
                    for (address in list) {
                        if (address.address is Inet4Address) {
                            // canonicalHostName may do a reverse DNS lookup and returns the
                            // textual address when no name resolves.
                            return address.address.canonicalHostName
                        }
                    }
                }
                // Used when the list is null or holds no IPv4 address.
                return decodeString("", 1).intern()
            }

            // Decodes an obfuscated string constant
            private fun decodeString(encoded: String?, seed: Int): String {
                val chars = encoded?.toCharArray()
                // StringCipher's position and offset are static, so the whole pass holds the lock.
                synchronized(StringCipher.lock) {
                    val decoded = StringCipher.unpack(key, chars, seed)
                    StringCipher.position = 4
                    while (true) {
                        val position = StringCipher.position
                        if (position >= decoded.size) {
                            // The first four characters are a prefix that is dropped from the
                            // result.
                            return String(decoded, 4, decoded.size - 4)
                        }
                        StringCipher.offset = position - 4
                        val index = StringCipher.position
                        // For index 6, the character is XORed with decoded[2] and with 2 times
                        // key.
                        decoded[index] = (decoded[index].code.toLong() xor decoded[index % 4].code.toLong() xor StringCipher.offset.toLong() * key).toInt().toChar()
                        StringCipher.position++
                    }
                }
            }
        }
    }

}
