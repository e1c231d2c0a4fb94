package app.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import app.cache.disk.LambdaDispatcher
import com.ixdezo.tv.util.connection.Connection
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * Each requested transport gets room in the callback set, which is sized to the transport count.
 */
class ConnectionMonitor(context: Context, vararg transports: Int) {
    private val transports: IntArray
    val callbacks: HashSet<ConnectionListener>
    val stateSubject: BehaviorProcessor<Connection.State>
    private val connectivityManager: ConnectivityManager
    val wifiManager: WifiManager
    private val observer: LambdaDispatcher
    internal val stateFlow: Flowable<Connection.State>

    init {
        this.transports = transports
        this.callbacks = HashSet(transports.size)

        // Starts as AVAILABLE, so subscribers see a connected state before any network callback
        // arrives.
        stateSubject = BehaviorProcessor.createDefault(Connection.State.AVAILABLE)
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        observer = LambdaDispatcher(this, 12)
        stateFlow = stateSubject
    }

    /**
     * Called once from App.onCreate: one NetworkStateCallback per requested transport, each
     * reporting its state changes to the observer.
     */
    fun registerCallbacks() {
        if (callbacks.isNotEmpty()) return
        transports.forEachIndexed { index, transport ->
            val callback = NetworkStateCallback(index, observer)
            callbacks.add(callback)
            val request = NetworkRequest.Builder().addTransportType(transport).build()
            connectivityManager.registerNetworkCallback(request, callback)
        }
    }

    /**
     * The callback of the connected network, or of the first registered transport while none is
     * connected; its offline flag is what the settings screen watches. The callbacks are registered
     * from App.onCreate, before any screen asks.
     */
    fun getNetworkStatus(): NetworkStateCallback =
        (findAvailableCallback() ?: callbacks.first()) as NetworkStateCallback

    fun findAvailableCallback(): ConnectionListener? {
        // Every registered listener must be a NetworkStateCallback, or the cast throws. Returns
        // the first one currently AVAILABLE, or null.
        val match = callbacks.find { (it as NetworkStateCallback).state == Connection.State.AVAILABLE }
        return match
    }

    /**
     * True when at least one registered callback reports AVAILABLE; false for an empty set.
     */
    fun hasAvailableConnection(): Boolean {
        val match = callbacks.find { (it as NetworkStateCallback).state == Connection.State.AVAILABLE }
        return match != null
    }
}
