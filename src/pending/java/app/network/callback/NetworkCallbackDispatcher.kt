/*
 * One ConnectivityManager.NetworkCallback class serves several unrelated listeners. The kind,
 * fixed at construction, picks a branch in each callback, and that branch casts the target to the
 * type it expects. Kinds 0 to 3 react to availability and loss, kind 4 reports work constraints
 * met or not met, and kind 5 rebuilds a NetworkState for a storage monitor. Any event a kind has
 * no branch for falls through to the platform's default handling. A target that doesn't match its
 * kind fails with ClassCastException at the first event that kind handles.
 */
package app.network.callback

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import app.dispatch8.LambdaDispatch
import app.speedtest.task.BlankRowPreviewCreator
import app.storage2.CastAndCrewRowPreviewCreator
import app.storage2.StorageNetworkMonitor
import app.work.ConstraintsMet
import app.work.ConstraintsNotMet
import app.work.NetworkState
import connectivity.ConnectivityListener
import handlers.DefaultEmptyRowPreviewCreator
import loader.AsyncLoaderConfig
import logging.SeasonListRowPreviewCreator

/**
 * Network callback that forwards events to [target]; [kind] selects how each event is handled.
 */
class NetworkCallbackDispatcher : ConnectivityManager.NetworkCallback {

    /**
     * Its type must match the kind: 0 is SessionConfigsSerializer, 1 is ConnectivityListener, 2 is
     * AsyncLoaderConfig, 4 is BlankRowPreviewCreator and 5 is StorageNetworkMonitor. Kind 3 never
     * casts it here.
     */
    val target: Any?
    val kind: Int

    companion object {
        /** Kind that reports availability to a [SessionConfigsSerializer].
         */
        const val DEFAULT_KIND = 0
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Shorthand for kind 4, so the target's type is checked at compile time instead of at the
     * later cast.
     */
    constructor(callback: BlankRowPreviewCreator) {
        this.kind = 4
        this.target = callback
    }

    override fun onAvailable(network: Network) {
        when (kind) {
            DEFAULT_KIND -> {
                val controller = target as SessionConfigsSerializer
                controller.networkMonitor.onNetworkAvailable()
            }

            1 -> (target as ConnectivityListener).onConnectivityChanged(true)

            2 -> AsyncLoaderConfig.onNetworkChanged(target as AsyncLoaderConfig, network, true)

            3 -> {
                // Kind 3 leaves the target alone and posts a task carrying this callback and the
                // flag true to the main handler, so that work runs on the main thread.
                val task = LambdaDispatch(this, true, 2)
                DefaultEmptyRowPreviewCreator.mainHandler().post(task)
            }

            else -> super.onAvailable(network)
        }
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        when (kind) {
            DEFAULT_KIND -> {
                // For kind 0, only becoming unblocked counts as availability; becoming blocked is
                // ignored.
                if (!blocked) {
                    val controller = target as SessionConfigsSerializer
                    controller.networkMonitor.onNetworkAvailable()
                }
            }

            else -> super.onBlockedStatusChanged(network, blocked)
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (kind) {
            // Any capability change counts as constraints met, without inspecting the capabilities
            // themselves.
            4 -> {
                SeasonListRowPreviewCreator.get().debug(
                    androidx.work.impl.constraints.b_2.a,
                    "NetworkRequestConstraintController onCapabilitiesChanged callback"
                )
                (target as BlankRowPreviewCreator).invoke(ConstraintsMet)
            }

            5 -> {
                SeasonListRowPreviewCreator.get().debug(
                    CastAndCrewRowPreviewCreator.TAG,
                    "Network capabilities changed: $capabilities"
                )
                val monitor = target as StorageNetworkMonitor
                val state: NetworkState
                // The capabilities object is read only on API 28 and above; earlier versions ask
                // the monitor's connectivity manager for the active network's state instead.
                if (Build.VERSION.SDK_INT >= 28) {
                    val isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    val isValidated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    // Metered is the negation of NOT_METERED, so capabilities with INTERNET and
                    // VALIDATED but lacking NOT_METERED give connected, validated and metered all
                    // true.
                    val isMetered = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                    val isNotRoaming = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                    state = NetworkState(isConnected, isValidated, isMetered, isNotRoaming)
                } else {
                    state = CastAndCrewRowPreviewCreator.activeNetworkState(monitor.connectivityManager)
                }
                monitor.setState(state)
            }

            else -> super.onCapabilitiesChanged(network, capabilities)
        }
    }

    /**
     * Kinds 1 and 2 mirror onAvailable with false. Kind 0 has no loss branch here, so a lost
     * network reaches it only through the default.
     */
    override fun onLost(network: Network) {
        when (kind) {
            1 -> (target as ConnectivityListener).onConnectivityChanged(false)

            2 -> AsyncLoaderConfig.onNetworkChanged(target as AsyncLoaderConfig, network, false)

            3 -> {
                // Same main-thread hand-off as in onAvailable, with the flag false.
                val task = LambdaDispatch(this, false, 2)
                DefaultEmptyRowPreviewCreator.mainHandler().post(task)
            }

            // Losing the network always reports constraints not met.
            4 -> {
                SeasonListRowPreviewCreator.get().debug(
                    androidx.work.impl.constraints.b_2.a,
                    "NetworkRequestConstraintController onLost callback"
                )
                (target as BlankRowPreviewCreator).invoke(ConstraintsNotMet(7))
            }

            5 -> {
                SeasonListRowPreviewCreator.get().debug(CastAndCrewRowPreviewCreator.TAG, "Network connection lost")
                val monitor = target as StorageNetworkMonitor
                // Rather than building a disconnected state, kind 5 reads the state again through
                // the connectivity manager, the same path that API levels below 28 use.
                monitor.setState(CastAndCrewRowPreviewCreator.activeNetworkState(monitor.connectivityManager))
            }

            else -> super.onLost(network)
        }
    }

}
