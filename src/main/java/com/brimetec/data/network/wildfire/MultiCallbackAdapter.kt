/*
 * One adapter object serves as an RxJava mapper and bi-mapper, a Play services task success
 * listener and continuation, a fragment and activity result listener, and a leanback item click
 * listener. Each callback casts the constructor's target to the type it needs and hands the call
 * over to it. A target of the wrong kind fails with ClassCastException only when that callback
 * fires, not at construction. The item click path turns a chosen profile settings entry into
 * navigation: purchase flow, promo code, logout, password change, QR code, profile change or an
 * age dialog.
 */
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
import android.content.Intent
import androidx.leanback.widget.n_2
import androidx.leanback.widget.Presenter.ViewHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.ScreenNavigationEventModel
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.GlobalRouterContract
import com.selletix.presentation.tv.packages.core.subscription.payment.PurchaseFlowFragment
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordFragment
import com.ixdezo.tv.ui.auth.logout.LogoutActivity
import com.ixdezo.tv.ui.child_profile.ChangeProfileFragment
import com.ixdezo.tv.ui.main.fragments.items.SettingsItem
import com.ixdezo.tv.ui.profile.ProfileSettingsFragment
import com.ixdezo.tv.ui.settings.preferences.age_verification.Age21SettingsChooseDialog
import dispatch.NavigationCallbacks
import com.ixdezo.tv.ui.promocode.PromocodeActivity
import navigationext.openContent
import navigationext.showFragment
import classtags.tagOf
import router.FragmentRouter
import tv.oneplusone.qr_code.models.QRCodeScreenType
import java.util.Locale

/**
 * Shared callback implementation: every callback forwards to [target],
 * and [mode] selects which kind of target is expected.
 */
@Suppress("UNCHECKED_CAST")
class MultiCallbackAdapter(
    @JvmField val target: Any,
    @JvmField val mode: Int,
) : Mapper<Any, Any?>, FragmentResultHandler, SuccessListener<Any?>, TaskContinuation<Any?, Any?>,
    ActivityResultHandler<Any?>, BiMapper<Any, Any, Any?>, n_2 {


    /**
     * Both branches call target as a one-argument function with the task result, so mode 11 runs
     * the same call as every other mode. Whatever the function returns is discarded.
     */
    override fun onSuccess(result: Any?) {
        when (mode) {
            11 -> (target as (Any?) -> Any?)(result)
            else -> (target as (Any?) -> Any?)(result)
        }
    }

    /**
     * Every listed mode and the else branch make the same call, so the result is whatever the
     * target function returns for value.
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
        // The target must be a no-argument function. The permission result only decides whether it
        // runs.
        val onPermissionsGranted = target as () -> Unit
        // Unchecked cast to the permission map. An empty map, as from a cancelled request,
        // does not count as granted.
        val permissions = result as Map<String, Boolean>
        // Runs only when every requested permission was granted.
        if (permissions.isNotEmpty() && permissions.values.all { it }) {
            onPermissionsGranted()
        }
    }

    /**
     * Handles a click on a profile settings item. When the item is a SettingsItem, it first
     * reports an analytics navigation event and then navigates by the item's ordinal.
     */
    override fun g(itemViewHolder: ViewHolder?, item: Any?, row: Any?) {
        val fragment = target as ProfileSettingsFragment
        val settingsItem = item as? SettingsItem
        // The title is null only for items that are not SettingsItem, and a null title skips the
        // analytics event. The cast at the ordinal switch still throws for such items.
        val title: String? = if (settingsItem != null) {
            val context = fragment.requireContext()
            val titleRes = settingsItem.titleRes
            // A non-positive resource id still reports the event, with an empty title.
            if (titleRes > 0) context.getString(titleRes) else ""
        } else {
            null
        }
        if (title != null) {
            val listener = fragment.analyticsListener
            val group = fragment.getString(R.string.settings_group_profile)
            // Locale.ROOT makes the lowercase "content_group" the same on every device locale. The
            // same value is sent as both group fields.
            val contentGroup = "CONTENT_GROUP".lowercase(Locale.ROOT)
            val contentGroupType = "CONTENT_GROUP".lowercase(Locale.ROOT)
            listener.onNavigationEvent(ScreenNavigationEventModel(group, contentGroup, contentGroupType, title))
        }
        // Ordinals with no branch here, such as 5 or 7 to 11, do nothing after the analytics
        // event.
        when ((item as SettingsItem).ordinal) {
            0 -> {
                val navigator = fragment.homeNavigator
                // Unlike ordinals 4 and 12, which skip quietly, this path throws when no child
                // router listener is set.
                if (navigator.childRouterListener == null) {
                    throw GlobalRouterContract.ChildRouterListenerNull
                }
                val fragmentManager = navigator.hostFragment?.childFragmentManager
                if (fragmentManager != null) {
                    // Clearing the stored result under this key first means a result left from an
                    // earlier payment flow is not delivered to the new one.
                    fragmentManager.clearFragmentResult("payment_flow_result")
                    val purchaseFragment = PurchaseFlowFragment()
                    val arguments = Bundle()
                    // Opens the flow in subscription mode with an empty asset id and no promo.
                    arguments.putString("payment_flow_mode", "subscription")
                    arguments.putString("payment_flow_subscription_asset_id", "")
                    arguments.putBoolean("is_promo", false)
                    purchaseFragment.arguments = arguments
                    val listener = navigator.childRouterListener
                    if (listener != null) {
                        (listener as FragmentRouter).showFragment(
                            purchaseFragment,
                            tagOf(PurchaseFlowFragment::class)
                        )
                    }
                }
            }

            1 -> {
                val promoCodeAvailable = fragment.viewModel.promoCodeAvailable
                // promoCodeAvailable is nullable. True opens the promo code screen, false
                // navigates to the "PROMO_CODE" area, and null does nothing.
                if (promoCodeAvailable == true) {
                    val intent = Intent(fragment.context, PromocodeActivity::class.java)
                    // A detached fragment has no activity, so no activity starts.
                    fragment.activity?.startActivity(intent)
                } else if (promoCodeAvailable == false) {
                    fragment.homeMenuListener.navigateToArea("PROMO_CODE")
                }
            }

            2 -> fragment.homeNavigator.openContent()

            3 -> {
                val intent = Intent(fragment.context, LogoutActivity::class.java)
                fragment.activity?.startActivity(intent)
            }

            4 -> {
                val navigation = fragment.navigator as HomeContentNavigation
                val changePasswordFragment = ChangeAuthPasswordFragment()
                val listener = navigation.childRouterListener
                if (listener != null) {
                    (listener as FragmentRouter).showFragment(
                        changePasswordFragment,
                        tagOf(ChangeAuthPasswordFragment::class)
                    )
                }
            }

            // Throws ClassCastException if the navigator is not a HomeContentNavigation.
            6 -> {
                val contract: HomeRouterContract = fragment.navigator
                (contract as HomeContentNavigation).showQrCode(QRCodeScreenType.RecoverPassword)
            }

            12 -> {
                val navigation = fragment.navigator as HomeContentNavigation
                val changeProfileFragment = ChangeProfileFragment()
                val listener = navigation.childRouterListener
                if (listener != null) {
                    // Class.toString() yields a tag starting with "class ", a different form from
                    // the tagOf tags in the other branches.
                    val tag = ChangeProfileFragment::class.java.toString()
                    (listener as FragmentRouter).showFragment(changeProfileFragment, tag)
                }
            }

            13 -> {
                // A null pendingData skips the dialog. A non-null value of another type throws.
                val dialogRouter = (fragment.navigator as HomeContentNavigation).pendingData as NavigationCallbacks?
                dialogRouter?.showDialog(
                    Age21SettingsChooseDialog(),
                    tagOf(Age21SettingsChooseDialog::class),
                    null
                )
            }
        }
    }

    /**
     * Ignores requestKey and passes the bundle unchanged to the parent fragment manager under
     * "payment_flow_result".
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as PaymentResultHostFragment
        fragment.parentFragmentManager.setFragmentResult("payment_flow_result", bundle)
    }


    /**
     * The incoming result is ignored. The returned task is already complete with target as its
     * value, so the next step in the chain receives target.
     */
    override fun then(result: Any?): PendingTask<Any?> =
        TaskFactory.forResult(target)




    /**
     * Calls target as a two-argument function. A null return would fail here because the return
     * type is non-null.
     */
    override fun apply(first: Any, second: Any): Any =
        (target as (Any, Any) -> Any)(first, second)
}
