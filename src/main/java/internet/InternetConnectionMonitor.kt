/*
 * Tracks the internet-capable networks the system reports in a set and publishes through a
 * BehaviorSubject whether that set is non-empty; start() seeds the value before registering the
 * callback that edits the set.
 */
package internet

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.subjects.BehaviorSubject

/** Watches whether any network with internet access is up; start() registers the callback once. */
class InternetConnectionMonitor(private val context: Context) {
    /**
     * Starts at true, so subscribers see "connected" until start() seeds a real value.
     */
    val isConnected: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    private val networks = HashSet<Network>()
    private var started = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = update { networks.add(network) }

        override fun onLost(network: Network) = update { networks.remove(network) }
    }

    /**
     * Changing the set and emitting under one lock keeps each emission in step with the set;
     * losing the only network gives {} and emits false.
     */
    private fun update(change: () -> Unit) {
        synchronized(networks) {
            change()
            isConnected.onNext(networks.isNotEmpty())
        }
    }

    fun start() {
        if (started) return
        started = true
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        // Seeds the value from the active network, since the set is still empty before callbacks
        // arrive.
        synchronized(networks) { isConnected.onNext(manager.activeNetworkInfo?.isConnected == true) }
        manager.registerNetworkCallback(request, callback)
    }
}
