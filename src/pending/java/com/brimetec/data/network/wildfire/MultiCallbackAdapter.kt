package com.brimetec.data.network.wildfire

// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import android.content.Intent
*/
// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import androidx.leanback.widget.n_2
 import androidx.leanback.widget.t1_2
 import kotlin.jvm.internal.Ref.IntRef as x_2
*/
// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import com.kyivstar.tv.nonmarket.R
 import com.selletix.presentation.tv.core.xml.transferred.analytics.model.ScreenNavigationEventModel
 import com.selletix.presentation.tv.core.xml.transferred.navigation.main.GlobalRouterContract
 import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
 import com.selletix.presentation.tv.packages.core.subscription.payment.PurchaseFlowFragment
 import com.ixdezo.android.data.feature.asset.AssetLocalDataSource
 import com.ixdezo.android.domain.model.billing.OrderStatus
 import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
 import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
 import com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordFragment
 import com.ixdezo.tv.ui.auth.logout.LogoutActivity
 import com.ixdezo.tv.ui.child_profile.ChangeProfileFragment
 import com.ixdezo.tv.ui.main.fragments.items.SettingsItem
 import com.ixdezo.tv.ui.profile.ProfileSettingsFragment
 import com.ixdezo.tv.ui.promocode.PromocodeActivity
 import com.ixdezo.tv.ui.settings.preferences.age_verification.Age21SettingsChooseDialog
*/
// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import holders.StateHolder
 import app.logging.Logger2 as Logger
 import navigationext.openContent
 import navigationext.showFragment
*/
// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as PermissionsRequestContract
 import io.reactivex.CompletableEmitter as Emitter
 import io.reactivex.CompletableOnSubscribe as OnSubscribe
 import classtags.tagOf
*/
// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import io.reactivex.functions.Predicate as Condition
*/
// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import router.DialogRouter
 import router.FragmentRouter
 import runnables.IndexedRunnable
 import state.ValueHolder
*/
// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import com.google.android.gms.tasks.OnFailureListener as FailureListener
*/
// Piece: the imports only the fenced modes below use; waits in src/pending/java.
/*
 import tv.oneplusone.qr_code.models.QRCodeScreenType
 import java.util.Locale
*/
// Piece: the supertypes of the modes no line constructs (Completable source, Predicate, Task failure listener, leanback item click listener); their members wait fenced below; waits in src/pending/java.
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
    // Piece: the settings item click of the profile settings screen (leanback item click listener), constructed by no line of the tree; waits in src/pending/java.
/*
    override fun g(itemViewHolder: t1_2?, item: Any?, row: Any?) {
        val fragment = target as ProfileSettingsFragment
        val settingsItem = item as? SettingsItem
        val title: String? = if (settingsItem != null) {
            val context = fragment.requireContext()
            val titleRes = settingsItem.titleRes
            // A titleRes of zero or below still reports an event, with an empty title. Only
            // non-SettingsItem items send no event.
            if (titleRes > 0) context.getString(titleRes) else ""
        } else {
            null
        }
        if (title != null) {
            val listener = fragment.analyticsListener
            val group = fragment.getString(R.string.settings_group_profile)
            val contentGroup = "CONTENT_GROUP".lowercase(Locale.ROOT)
            val contentGroupType = "CONTENT_GROUP".lowercase(Locale.ROOT)
            listener.onNavigationEvent(ScreenNavigationEventModel(group, contentGroup, contentGroupType, title))
        }
        // This cast is unchecked, unlike the `as?` above. An item that is not a SettingsItem
        // throws here, after the analytics event was skipped.
        when ((item as SettingsItem).ordinal) {
            0 -> {
                val navigator = fragment.homeNavigator
                // Throws before the fragment manager is checked, so a missing child router
                // listener fails loudly rather than being skipped.
                if (navigator.childRouterListener == null) {
                    throw GlobalRouterContract.ChildRouterListenerNull
                }
                val fragmentManager = navigator.hostFragment?.childFragmentManager
                if (fragmentManager != null) {
                    // Clears any stored "payment_flow_result" first. FragmentManager would
                    // otherwise hand an old payment result to the new purchase flow as soon as a
                    // listener registers.
                    fragmentManager.clearFragmentResult("payment_flow_result")
                    val purchaseFragment = PurchaseFlowFragment()
                    val arguments = Bundle()
                    arguments.putString("payment_flow_mode", "subscription")
                    // The asset id is empty because subscription mode is not tied to one asset.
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
                // promoCodeAvailable is nullable. When it is null, neither branch runs and the
                // click does nothing.
                if (promoCodeAvailable == true) {
                    val intent = Intent(fragment.context, PromocodeActivity::class.java)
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

            6 -> {
                val contract: HomeRouterContract = fragment.navigator
                (contract as HomeContentNavigation).showQrCode(QRCodeScreenType.RecoverPassword)
            }

            12 -> {
                val navigation = fragment.navigator as HomeContentNavigation
                val changeProfileFragment = ChangeProfileFragment()
                val listener = navigation.childRouterListener
                if (listener != null) {
                    // This tag comes from Class.toString(), so it starts with "class ". Any lookup
                    // by tag must build it the same way, not with Sources.tagOf.
                    val tag = ChangeProfileFragment::class.java.toString()
                    (listener as FragmentRouter).showFragment(changeProfileFragment, tag)
                }
            }

            13 -> {
                val dialogRouter = (fragment.navigator as HomeContentNavigation).dialogRouter as DialogRouter?
                dialogRouter?.showDialog(
                    Age21SettingsChooseDialog(),
                    tagOf(Age21SettingsChooseDialog::class)
                )
            }
        }
    }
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
