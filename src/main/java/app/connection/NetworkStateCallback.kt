/*
 * Tracks the network state for one transport request. Every system callback ends in updateState,
 * which stores the state and hands it to the dispatcher given at construction. onAvailable and
 * onLost also post an offline flag to LiveData with postValue, which may be called off the main
 * thread. Capability changes and onUnavailable change only the state.
 */
package app.connection

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.cache.disk.LambdaDispatcher
import timber.log.Timber
import com.ixdezo.tv.util.connection.Connection

class NetworkStateCallback(val id: Int, stateObserver: LambdaDispatcher) : ConnectivityManager.NetworkCallback(), ConnectionListener {
    val offlineLiveData: MutableLiveData<Boolean>
    private val stateObserver: (Any?) -> Any?
    var state: Connection.State

    /**
     * The state starts UNAVAILABLE but the offline flag starts false, so the two disagree until
     * the first callback arrives.
     */
    init {
        this.offlineLiveData = MutableLiveData(false)
        this.stateObserver = stateObserver
        state = Connection.State.UNAVAILABLE
    }

    /**
     * The state is stored before the dispatcher runs, so a reader reached from the dispatcher
     * already sees the new value.
     */
    fun updateState(value: Connection.State) {
        state = value
        Timber.tag("TvConnection")
        Timber.d("... " + value + " sending to manager")
        stateObserver.invoke(value)
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        offlineLiveData.postValue(false)
        Timber.tag("TvConnection")
        Timber.d("... onAvailable()")
        updateState(Connection.State.AVAILABLE)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        Timber.tag("TvConnection")
        Timber.d("onCapabilitiesChanged()\n" + networkCapabilities)
        // Checks capability 16 on API 24 and up and capability 12 below that. The offline flag is
        // left as it was.
        if (Build.VERSION.SDK_INT >= 24) {
            if (networkCapabilities.hasCapability(16)) {
                updateState(Connection.State.AVAILABLE)
            } else {
                updateState(Connection.State.UNAVAILABLE)
            }
        } else if (networkCapabilities.hasCapability(12)) {
            updateState(Connection.State.AVAILABLE)
        } else {
            updateState(Connection.State.UNAVAILABLE)
        }
    }

    override fun onLost(network: Network) {
        Timber.tag("TvConnection")
        Timber.d("... onLost()")
        offlineLiveData.postValue(true)
        updateState(Connection.State.UNAVAILABLE)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        Timber.tag("TvConnection")
        Timber.d("... onUnavailable()")
        updateState(Connection.State.UNAVAILABLE)
    }
}
