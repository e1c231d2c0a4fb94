/*
 * Reacts to platform network callbacks by probing for working internet and reporting the result to
 * the monitor's tracker as an InternetAvailableEvent or a LostNetwork. Each capabilities change
 * records the network's capabilities in the monitor's shared map and runs an HTTP probe. On
 * Ethernet it also keeps one repeating probe job, stored on the monitor. Losing a network stops
 * that job and reports a LostNetwork built from the removed map entry and the active network's
 * current capabilities. All work runs in the monitor's coroutine scope, so the callbacks return
 * without waiting on network I/O.
 */
package com.selletix.popcornsdk.internetconnection.core.manager

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import connectivity.ConnectionMonitorState
import app.network.events.InternetAvailableEvent
import app.network.events.LostNetwork
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ConnectivityCallback(
    val monitor: ConnectionMonitorState,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        Timber.tag("NETWORK_MONITOR")
            .log("Network available: $network")
    }

    override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
        // The probe does blocking network I/O, so it runs in the monitor scope rather than on the
        // callback thread.
        monitor.scope.launch {
            // Remember the latest capabilities of this network
            monitor.capabilitiesByNetwork[network] = caps

            // Initial verification check
            var realInternet = hasRealInternetConnection()

            // Start Ethernet-specific periodic check if on Ethernet
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                // A null job and a finished job both pass this test, so a new loop starts only
                // when none is running, and repeated Ethernet updates reuse the running one.
                if (monitor.ethernetJob?.isActive != true) {
                    monitor.ethernetJob = monitor.scope.launch {
                        if (!isActive) return@launch

                        var isReallyInternet = hasRealInternetConnection()
                        // Every probe result is reported, not just changes: probe, report
                        // available or lost, wait 60000 ms, then probe again until cancelled.
                        while (true) {
                            Timber.tag("NETWORK_MONITOR")
                                .log("Ethernet periodic check: hasInternet=$isReallyInternet")
                            if (isReallyInternet) {
                                monitor.tracker.onConnectivityChanged(
                                    InternetAvailableEvent(emptyMap())
                                )
                            } else {
                                // Trigger tracker lost/unstable
                                monitor.tracker.onConnectivityChanged(
                                    LostNetwork(
                                        null,
                                        monitor.connectivityManager.getNetworkCapabilities(monitor.connectivityManager.activeNetwork),
                                        true,
                                        monitor.wifiManager.getWifiState(),
                                        emptyMap()
                                    )
                                )
                            }

                            delay(60000) // Check every minute
                            // Cancellation usually ends the loop by throwing out of delay; this
                            // check stops it if the job was cancelled without delay throwing.
                            if (!isActive) break
                            // Re-verify connectivity periodically
                            isReallyInternet = hasRealInternetConnection()
                        }
                    }
                }
            } else {
                // If not on Ethernet anymore, stop the periodic check
                monitor.ethernetJob?.cancel()
                // Clearing the field lets a later Ethernet update start a fresh loop.
                monitor.ethernetJob = null
            }

            // Order picks the label when several transports are present: a network with both WIFI
            // and VPN transports is logged as WIFI, and VPN is chosen only when none of the first
            // three match.
            val transport =
                when {
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                        "WIFI"
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                        "CELLULAR"
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                        "ETHERNET"
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ->
                        "VPN"
                    else -> "OTHER"
                }

            // Metered means NOT_METERED is absent, so a network that does not declare it is logged
            // as metered.
            val isMetered =
                !caps.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_NOT_METERED
                )
            val isVpn =
                caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            val linkSpeed = caps.linkDownstreamBandwidthKbps

            Timber.tag("NETWORK_MONITOR")
                .log(
                    "onCapabilitiesChanged: " +
                        "NetID=${network}, " +
                        "hasRealInternet=$realInternet, " +
                        "Details=[Type: $transport | Metered: $isMetered | VPN: $isVpn | Link: ${linkSpeed}kbps]"
                )

            if (realInternet) {
                // Real internet connection available
                monitor.scope.launch {
                    monitor.tracker.onConnectivityChanged(
                        InternetAvailableEvent(
                            monitor.snapshotOf(),
                        )
                    )
                }
            } else {
                // Capabilities changed but still no real internet
                monitor.scope.launch {
                    // This normally removes the capabilities stored at the start of this callback,
                    // which are then passed as the last known ones.
                    val lastCapsForNetwork = monitor.capabilitiesByNetwork.remove(network)
                    val currentCaps = monitor.connectivityManager.getNetworkCapabilities(
                        monitor.connectivityManager.activeNetwork
                    )
                    monitor.tracker.onConnectivityChanged(
                        LostNetwork(
                            lastCapsForNetwork = lastCapsForNetwork,
                            currentCaps = currentCaps,
                            validated = true,
                            wifiState = monitor.wifiManager.getWifiState(),
                            monitorState = monitor.snapshotOf(),
                        )
                    )
                }
            }
        }
    }

    override fun onLost(network: Network) {
        Timber.tag("NETWORK_MONITOR")
            .log("Network Lost: $network")

        // Stop the Ethernet periodic check
        monitor.ethernetJob?.cancel()
        monitor.ethernetJob = null

        // remove returns null if nothing was recorded for this network, and LostNetwork then gets
        // null last capabilities; validated is false here, unlike on the capabilities-change path.
        monitor.scope.launch {
            // Last known capabilities of the lost network
            val lastCapsForNetwork = monitor.capabilitiesByNetwork.remove(network)
            val currentCaps = monitor.connectivityManager.getNetworkCapabilities(
                monitor.connectivityManager.activeNetwork
            )
            monitor.tracker.onConnectivityChanged(
                LostNetwork(
                    lastCapsForNetwork = lastCapsForNetwork,
                    currentCaps = currentCaps,
                    validated = false,
                    wifiState = monitor.wifiManager.getWifiState(),
                    monitorState = monitor.snapshotOf(),
                )
            )
        }
    }

    /**
     * Returns true only when the fixed endpoint answers with status 204; any other code, such as
     * 200 or a redirect, gives false. It runs on the IO dispatcher so the blocking call leaves the
     * caller's thread free.
     */
    private suspend fun hasRealInternetConnection(): Boolean = withContext(Dispatchers.IO) {
        try {
            val url = URL("https://clients3.google.com/generate_204")
            val connection = url.openConnection() as HttpURLConnection
            // Connect and read each time out after 2000 ms, so a failing probe ends after about 4
            // seconds at most.
            connection.connectTimeout = 2000 // 2 seconds
            connection.readTimeout = 2000
            // With caches bypassed, a stored response cannot stand in for a live check.
            connection.useCaches = false
            try {
                connection.connect()
                val code = connection.responseCode
                code == 204
            } finally {
                // Runs whether or not connect or responseCode throws, so the connection is always
                // closed.
                connection.disconnect()
            }
        } catch (e: IOException) {
            // Timeouts and other I/O failures are reported as no internet instead of being thrown.
            false
        }
    }
}
