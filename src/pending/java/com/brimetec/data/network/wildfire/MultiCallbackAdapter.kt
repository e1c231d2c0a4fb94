package com.brimetec.data.network.wildfire

// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import kotlin.jvm.internal.Ref.IntRef as x_2
*/
// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import com.ixdezo.android.data.feature.asset.AssetLocalDataSource
 import com.ixdezo.android.domain.model.billing.OrderStatus
 import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
*/
// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import holders.StateHolder
 import app.logging.Logger2 as Logger
*/
// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as PermissionsRequestContract
 import io.reactivex.CompletableEmitter as Emitter
 import io.reactivex.CompletableOnSubscribe as OnSubscribe
*/
// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import io.reactivex.functions.Predicate as Condition
*/
// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import router.DialogRouter
 import runnables.IndexedRunnable
 import state.ValueHolder
*/
// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import com.google.android.gms.tasks.OnFailureListener as FailureListener
*/
// Piece: the supertypes of the modes no line constructs (Completable source, Predicate, Task failure listener; the leanback item click listener n_2 is in the build); their members wait fenced below; waits in src/pending/java.
/*
) : Mapper<Any, Any?>, FragmentResultHandler, OnSubscribe, SuccessListener<Any?>, TaskContinuation<Any?, Any?>,
    ActivityResultHandler<Any?>, BiMapper<Any, Any, Any?>, FailureListener, Condition<Any>, n_2 {
*/
    // Piece: the constructor (onPermissionsGranted, contract), called by no line of the tree; waits in src/pending/java.
/*
    // Permission result callback; the contract argument is not stored.
    constructor(onPermissionsGranted: () -> Unit, contract: PermissionsRequestContract) :
        this(onPermissionsGranted, 16)
*/
            // Piece: modes 0 to 3 (the WildfireNetworkService response handler's result and item conversions, two function modes), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> WildfireNetworkService.convertResult(target as WildfireResponseHandler, value)
            1 -> WildfireNetworkService.convertItem(target as WildfireResponseHandler, value)
            2 -> (target as (Any) -> Any?)(value)
            3 -> (target as (Any) -> Any?)(value)
*/
            // Piece: mode 6, constructed by no line of the tree; waits in src/pending/java.
/*
            6 -> (target as (Any) -> Any?)(value)
*/
            // Piece: modes 10 and 14, constructed by no line of the tree; waits in src/pending/java.
/*
            10 -> (target as (Any) -> Any?)(value)
            14 -> (target as (Any) -> Any?)(value)
*/
            // Piece: modes 19 and 20, constructed by no line of the tree; waits in src/pending/java.
/*
            19 -> (target as (Any) -> Any?)(value)
            20 -> (target as (Any) -> Any?)(value)
*/
            // Piece: modes 24 and 26, constructed by no line of the tree; waits in src/pending/java.
/*
            24 -> (target as (Any) -> Any?)(value)
            26 -> (target as (Any) -> Any?)(value)
*/
    // Piece: the asset local data source's transaction (Completable source), constructed by no line of the tree; waits in src/pending/java.
/*
    override fun subscribe(emitter: Emitter) {
        val dataSource = target as AssetLocalDataSource
        // All of the emitter's work runs inside one Room transaction, so its writes commit
        // together or not at all.
        dataSource.database.runInTransaction(IndexedRunnable(8, dataSource, emitter))
    }
*/
    // Piece: the payment status poll's stop condition over a retry counter (Predicate), constructed by no line of the tree; waits in src/pending/java.
/*
    override fun test(t: Any): Boolean {
        val retryCounter = target as x_2
        val order = t as StatusPaymentOrder
        val status = order.status
        // Keeps polling while the status is unknown and retries remain.
        val shouldStop = !(status == OrderStatus.UNKNOWN && retryCounter.element > 0)
        Logger.debug("shouldStopChecking: $shouldStop")
        // The decrement runs on every call, including the one that returns true. Example: with a
        // count of 2 and UNKNOWN each time, the calls return false, false, true and leave the
        // count at -1.
        retryCounter.element--
        return shouldStop
    }
*/
    // Piece: the failure listener over a value state holder, constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * The exception is not inspected. Any failure sets the held value to false.
     */
    override fun onFailure(e: Exception) {
        ((target as StateHolder).state as ValueHolder).update(false)
    }
*/
