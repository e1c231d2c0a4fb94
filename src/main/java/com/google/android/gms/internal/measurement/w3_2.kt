// Stands in for an R8-merged helper class: Room column lookups (p, h), Rx dispose (d), MaterialColors (o), OkHttp header checks (s, t, j), view ancestry (v), the subscription flow launcher (D), app restart (I), a card's availability label (B), progress within a range (J), Rx Single subscription (E).
package com.google.android.gms.internal.measurement

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.google.android.material.color.MaterialColors
import app.subscription.payment.PaymentFlowDialogFragment
import com.selletix.presentation.tv.core.xml.transferred.common.restart.RestartReason
import galvezo.AdBlockState
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import restart.AppRestarter

/** Also the payload type of a grid item's click report (see clickactions.ItemActionEvent), hence open. */
open class w3_2 {
  companion object {
    // A list's focused item: each time the focus moves onto one of the list's rows, the callback
    // gets the adapter's item at that row's position, or null when the item cannot be read.
    @JvmStatic
    fun A(recycler: androidx.recyclerview.widget.RecyclerView, onItemFocused: (Any?) -> Any?) {
        recycler.viewTreeObserver.addOnGlobalFocusChangeListener { _, newFocus ->
            val row = newFocus?.let { recycler.findContainingItemView(it) }
            if (row != null) {
                val position = recycler.getChildAdapterPosition(row)
                val items = (recycler.adapter as? androidx.recyclerview.widget.ListAdapter<*, *>)?.currentList
                onItemFocused(items?.getOrNull(position))
            }
        }
    }

    @JvmStatic
    fun p(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    @JvmStatic
    fun h(statement: SQLiteStatement, name: String): Int = getColumnIndex(statement, name)

    @JvmStatic
    fun d(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

    @JvmStatic
    fun o(context: Context, attr: Int, defaultColor: Int): Int = MaterialColors.getColor(context, attr, defaultColor)

    @JvmStatic
    fun s(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (i in name.indices) {
            val c = name[i]
            require(c in '\u0021'..'\u007e') { "Unexpected char 0x${c.code.toString(16)} at $i in header name: $name" }
        }
    }

    @JvmStatic
    fun t(value: String, name: String) {
        for (i in value.indices) {
            val c = value[i]
            require(c == '\t' || c in '\u0020'..'\u007e') {
                "Unexpected char 0x${c.code.toString(16)} at $i in $name value: $value"
            }
        }
    }

    @JvmStatic
    fun j(headers: AdBlockState, name: String, value: String) {
        headers.addItem(name)
        headers.addItem(value.trim())
    }

    @JvmStatic
    fun v(view: View, ancestor: View): Boolean {
        var parent = view.parent
        while (parent != null) {
            if (parent === ancestor) return true
            parent = parent.parent
        }
        return false
    }

    /**
     * Opens the subscription flow: the purchase flow's dialog in subscription mode, which shows the
     * subscription's details when an id is given, otherwise the packages for the asset. The flow's
     * "payment_flow_result" bundle goes to [onResult].
     */
    @JvmStatic
    fun D(
        fragment: Fragment,
        subscriptionId: String?,
        assetId: String,
        isPromo: Boolean,
        onResult: (Bundle) -> Unit
    ) {
        val fragmentManager = fragment.childFragmentManager
        // A result left from an earlier flow would otherwise reach the new listener at once.
        fragmentManager.clearFragmentResult("payment_flow_result")
        fragmentManager.setFragmentResultListener("payment_flow_result", fragment) { _, bundle ->
            onResult(bundle)
        }
        val dialog = PaymentFlowDialogFragment()
        dialog.arguments = bundleOf(
            "payment_flow_mode" to "subscription",
            "payment_flow_subscription_id" to subscriptionId,
            "payment_flow_subscription_asset_id" to assetId,
            "is_promo" to isPromo,
        )
        dialog.show(fragmentManager, PaymentFlowDialogFragment::class.java.simpleName)
    }

    /**
     * [D] from an activity: the flow's dialog goes on [fragmentManager] and its result reaches
     * [onResult] while [owner] is started.
     */
    @JvmStatic
    fun C(
        fragmentManager: androidx.fragment.app.FragmentManager,
        owner: androidx.lifecycle.LifecycleOwner,
        subscriptionId: String?,
        assetId: String,
        isPromo: Boolean,
        onResult: (Bundle) -> Unit
    ) {
        fragmentManager.clearFragmentResult("payment_flow_result")
        fragmentManager.setFragmentResultListener("payment_flow_result", owner) { _, bundle ->
            onResult(bundle)
        }
        val dialog = PaymentFlowDialogFragment()
        dialog.arguments = bundleOf(
            "payment_flow_mode" to "subscription",
            "payment_flow_subscription_id" to subscriptionId,
            "payment_flow_subscription_asset_id" to assetId,
            "is_promo" to isPromo,
        )
        dialog.show(fragmentManager, PaymentFlowDialogFragment::class.java.simpleName)
    }

    /** Restarts the app from its launcher activity in a fresh task and process, passing the reason on. */
    @JvmStatic
    fun I(context: Context, reason: RestartReason) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra(AppRestarter.RESTART_REASON_KEY, reason.name)
        context.startActivity(intent)
        AppRestarter.endProcess()
    }

    /** Shows a card's availability label in its colour. */
    @JvmStatic
    fun B(availability: String, availabilityColor: Int, view: TextView) {
        view.text = availability
        view.setTextColor(availabilityColor)
    }

    /** Sets the bar's progress, kept within the range. */
    @JvmStatic
    fun J(bar: ProgressBar, progress: Int, range: IntRange) {
        bar.progress = progress.coerceIn(range)
    }

    /** Subscribes to the Single, handing its value to onSuccess; an error goes to RxJavaPlugins. */
    @JvmStatic
    fun <T : Any> E(onSuccess: (T) -> Any?, single: Single<T>): Disposable =
        single.subscribe { value -> onSuccess(value) }

    /** Subscribes to the Completable; an error goes to onError. */
    @JvmStatic
    fun E(onError: (Throwable) -> Any?, completable: Completable): Disposable =
        completable.subscribe({}, { error -> onError(error) })
}
}
