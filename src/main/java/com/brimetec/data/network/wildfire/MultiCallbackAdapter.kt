package com.brimetec.data.network.wildfire

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback as ActivityResultHandler
import androidx.fragment.app.FragmentResultListener as FragmentResultHandler
import app.subscription.payment.PaymentFlowDialogFragment as PaymentResultHostFragment
import io.reactivex.functions.BiFunction as BiMapper
import io.reactivex.functions.Function as Mapper
import com.google.android.gms.tasks.Tasks as TaskFactory
import com.google.android.gms.tasks.Task as PendingTask
import com.google.android.gms.tasks.OnSuccessListener as SuccessListener
import com.google.android.gms.tasks.SuccessContinuation as TaskContinuation

/**
 * Shared callback implementation: every callback forwards to [target],
 * and [mode] selects which kind of target is expected.
 */
@Suppress("UNCHECKED_CAST")
class MultiCallbackAdapter(
    @JvmField val target: Any,
    @JvmField val mode: Int,
) : Mapper<Any, Any?>, FragmentResultHandler, SuccessListener<Any?>, TaskContinuation<Any?, Any?>,
    ActivityResultHandler<Any?>, BiMapper<Any, Any, Any?> {


    /**
     * Every mode calls target as a one-argument function, so mode does not change the behavior
     * here.
     */
    override fun onSuccess(result: Any?) {
        when (mode) {
            11 -> (target as (Any?) -> Any?)(result)
            else -> (target as (Any?) -> Any?)(result)
        }
    }

    /**
     * Modes 0 and 1 expect target to be a WildfireResponseHandler. Every other mode, including
     * unlisted ones, expects a one-argument function, and a mismatch fails with
     * ClassCastException.
     */
    override fun apply(value: Any): Any? =
        when (mode) {
            4 -> (target as (Any) -> Any?)(value)
            5 -> (target as (Any) -> Any?)(value)
            9 -> (target as (Any) -> Any?)(value)
            17 -> (target as (Any) -> Any?)(value)
            18 -> (target as (Any) -> Any?)(value)
            22 -> (target as (Any) -> Any?)(value)
            27 -> (target as (Any) -> Any?)(value)
            else -> (target as (Any) -> Any?)(value)
        }

    override fun onActivityResult(result: Any?) {
        val onPermissionsGranted = target as () -> Unit
        // Unchecked cast to the permission map. With an empty map, all() returns true, so the
        // callback runs even though nothing was granted.
        val permissions = result as Map<String, Boolean>
        // Runs only when every requested permission was granted.
        if (permissions.values.all { it }) {
            onPermissionsGranted()
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as PaymentResultHostFragment
        // Passes the payment result bundle up to the parent fragment manager unchanged, under the
        // same key the purchase flow clears before opening.
        fragment.parentFragmentManager.setFragmentResult("payment_flow_result", bundle)
    }


    /**
     * The incoming result is ignored. The task always completes with the stored target.
     */
    override fun then(result: Any?): PendingTask<Any?> =
        TaskFactory.forResult(target)




    override fun apply(first: Any, second: Any): Any =
        (target as (Any, Any) -> Any)(first, second)
}
