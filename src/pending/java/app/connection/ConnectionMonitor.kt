package app.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.wifi.WifiManager
// Piece: the imports only the fenced logging stages below use; waits in src/pending/java.
/*
 import app.backfill.BackfillDispatcher
*/
import app.cache.disk.LambdaDispatcher
// Piece: the imports only the fenced logging stages below use; waits in src/pending/java.
/*
 import app.playback.ConsumerDispatcher
*/
import com.ixdezo.tv.util.connection.Connection
// Piece: the imports only the fenced logging stages below use; waits in src/pending/java.
/*
 import flows.CallbackStage
 import flows.SourceStage
 import io.reactivex.internal.functions.Functions
*/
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
    // Piece: the state flow's type, the made-up CallbackStage (RxJava's doOn stages), declared nowhere; waits in src/pending/java.
/*
    internal val stateFlow: CallbackStage
*/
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
        // Piece: the state processor wrapped in copies of RxJava's doOn stages (CallbackStage, SourceStage, with logging consumers declared nowhere); the processor is handed out through RxJava's public Flowable instead; waits in src/pending/java.
/*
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
*/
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
