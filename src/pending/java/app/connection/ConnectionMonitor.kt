package app.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import app.backfill.BackfillDispatcher
import app.cache.disk.LambdaDispatcher
import app.playback.ConsumerDispatcher
import com.ixdezo.tv.util.connection.Connection
import flows.CallbackStage
import flows.SourceStage
import io.reactivex.internal.functions.Functions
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
    internal val stateFlow: CallbackStage

    init {
        this.transports = transports
        this.callbacks = HashSet(transports.size)

        // Starts as AVAILABLE, so subscribers see a connected state before any network callback
        // arrives.
        stateSubject = BehaviorProcessor.createDefault(Connection.State.AVAILABLE)
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        observer = LambdaDispatcher(this, 12)
        // The state processor is wrapped in two callback stages; the outer one adds a handler
        // built with ContentAreaClickHandler(0).
        stateFlow = CallbackStage(
            CallbackStage(
                SourceStage(
                    stateSubject,
                    ConsumerDispatcher(10, BackfillDispatcher(19))
                ),
                ConsumerDispatcher(11, BackfillDispatcher(20)),
                Functions.EMPTY_ACTION
            ),
            Functions.emptyConsumer<Any?>(),
            ContentAreaClickHandler(0)
        )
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
