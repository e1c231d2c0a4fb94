/*
 * Adapts one wrapped object to three callback shapes: a deferred provider callback, a one-argument
 * mapper and a boolean condition. In apply, the integer kind chosen at construction decides which
 * type target is cast to and invoked. onProviderReady and test cast target to fixed types whatever
 * kind is, so an instance only works in the roles its target's type matches, and a mismatch throws
 * ClassCastException. Kind 14 does more than forward: it turns a server error into a typed
 * purchase failure result.
 */
package app.support

import registry.ConfigRegistry
import android.util.Log
import java.util.concurrent.Executor
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.PurchaseError
import com.ixdezo.android.domain.model.billing.OrderStatus
import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.login.User
import app.dispatch2.StringSearch
import profile.UserProfileSource
import auth.ResultFunction
import cache.ConfigCache
import app.dispatch8.LambdaDispatch
import callbacks.SourceFunction
import callbacks.SourceProvider
import o90.MultiFunction
import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.usecase.PaymentFlowBuilder
import com.ixdezo.tv.domain.grid.ContentAreaRowMapper
import com.ixdezo.tv.domain.grid.ContentGroupsAssetsMapper
import com.brimetec.data.search.local.SearchResultsMapper
import details.SwitchFunction
import app.tv.dispatch.CallbackDispatcher
import app.dispatch3.DispatchFunction
import functions.Condition
import com.ixdezo.android.payment.data.Mapper
import inject.DeferredCallback
import inject.InstanceProvider
import listeners.SubscriberNotifier
import loading.SourceLoader
import order.OrderFailure
import order.OrderResult
import payment.PaymentErrorMapper

// kind selects which wrapped function the adapter forwards to
public class LambdaAdapter public constructor(@JvmField public val target: Any, @JvmField public val kind: Int) :
    DeferredCallback<Any>, Mapper<Any, Any>, Condition<Any> {
    /**
     * Adds target to the subscriber set of the registry's namespace subscriptions, then loads the
     * cached config and, when that load succeeds, runs a notifier for this subscriber on the
     * subscriptions' executor. The subscriber is added to the set before the load starts.
     */
    public override fun onProviderReady(provider: InstanceProvider<Any>) {
        val registerSubscriber = target as RolloutsSubscriber
        val getClientName = (provider.get() as ConfigRegistry).forNamespace("firebase")
        val getInternalRemoteConfig = getClientName.subscriptions
        // The set is cast to MutableSet and changed in place, so the registry's own subscriber set
        // gains the entry.
        val subscribers = getInternalRemoteConfig.subscribers as MutableSet<Any>
        subscribers.add(registerSubscriber)
        val task = (getInternalRemoteConfig.cacheClient as ConfigCache).load()
        task.addSuccessListener(getInternalRemoteConfig.executor as Executor, SubscriberNotifier(getInternalRemoteConfig, task, registerSubscriber, 4))
        // The debug message is written only when this log tag is loggable at DEBUG level.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    /**
     * Forwards t to target according to kind. Several kinds share one cast: for example, 4, 5 and
     * 6 all invoke a SourceFunction. Kind 28 ignores t and returns target itself. Any kind not
     * listed, such as 0 or 27, falls through to ContentAreaRowMapper.
     */
    public override fun apply(t: Any): Any {
        return when (kind) {
            1 -> (target as SourceLoader).invoke(t)
            2 -> (target as DispatchFunction).invoke(t)
            3 -> (target as LambdaDispatch).invoke(t)
            4 -> (target as SourceFunction).invoke(t)
            5 -> (target as SourceFunction).invoke(t)
            6 -> (target as SourceFunction).invoke(t)
            7 -> (target as CallbackDispatcher).invoke(t)
            8 -> (target as SearchResultsMapper).invoke(t)
            9 -> (target as DispatchFunction).invoke(t)
            10 -> (target as SourceProvider).invoke(t)
            11 -> (target as CallbackDispatcher).invoke(t)
            12 -> (target as CallbackDispatcher).invoke(t)
            13 -> (target as LambdaDispatch).invoke(t)
            14 -> {
                val invoke = target as PaymentErrorMapper
                // t must be a Throwable; an error that is not a ServerInternalError passes
                // unchanged into the failure result.
                var error = t as Throwable
                if (error is General.ServerInternalError) {
                    val message = error.message
                    // The message is searched for an integer code. A null message, or one with no
                    // number, gives a plain ServerInternalError with no message.
                    val number = if (message != null) StringSearch.parseIntOrNull(message) else null
                    error = if (number != null) {
                        val intValue = number.toInt()
                        val user: User? = (invoke.userHolder.profileSource as UserProfileSource).userCache.currentUser()
                        // isFttb is true only when a user is cached and was not authenticated by
                        // OTP; a missing user counts as not FTTB.
                        val isFttb = user != null && !user.isOtpAuth()
                        // Example: a code parsed as 112 with a cached non-OTP user maps to
                        // NotEnoughMoneyFTTB, while with no cached user it maps to NotEnoughMoney.
                        // An unlisted code such as 999 gives ServerInternalError(null), and the
                        // original message is dropped.
                        when (intValue) {
                            100 -> PurchaseError.SubscriptionTypeNotFound(null)
                            104 -> PurchaseError.InternalError(null)
                            106 -> PurchaseError.ProductNotFound(null)
                            114 -> PurchaseError.WrongTarrifid(null)
                            126 -> PurchaseError.TariffNotPayed(null)
                            180 -> if (isFttb) PurchaseError.NotAllowedToPurchaseFTTB(null) else PurchaseError.NotAllowedToPurchase(null)
                            183 -> PurchaseError.NotUpaProduct(null)
                            202 -> PurchaseError.ServiceAlreadyExistsFTTB(null)
                            204 -> PurchaseError.NotProviderForTheNumberFTTB(null)
                            205 -> PurchaseError.NumberNotExistFTTB(null)
                            // Code 210 is the only one whose error carries the code itself; every
                            // other branch passes null.
                            210 -> PurchaseError.PortmonePurchaseTimeout(intValue)
                            109 -> PurchaseError.NotKSSubscriber(null)
                            110 -> PurchaseError.NotProviderForTheNumber(null)
                            111 -> PurchaseError.ServiceAlreadyExists(null)
                            112 -> if (isFttb) PurchaseError.NotEnoughMoneyFTTB(null) else PurchaseError.NotEnoughMoney(null)
                            else -> General.ServerInternalError(null)
                        }
                    } else {
                        General.ServerInternalError(null)
                    }
                }
                // For any input error, kind 14 returns an order result whose payment status is
                // ERROR.
                OrderResult(OrderFailure(error), StatusPaymentOrder(OrderStatus.ERROR, null))
            }
            15 -> (target as LambdaDispatch).invoke(t)
            16 -> (target as CallbackDispatcher).invoke(t)
            17 -> (target as DispatchFunction).invoke(t)
            18 -> (target as CallbackDispatcher).invoke(t)
            19 -> (target as PaymentFlowBuilder).invoke(t)
            20 -> (target as SwitchFunction).invoke(t)
            21 -> (target as ResultFunction).invoke(t)
            22 -> (target as CallbackDispatcher).invoke(t)
            23 -> (target as CallbackDispatcher).invoke(t)
            24 -> (target as ContentGroupsAssetsMapper).invoke(t)
            25 -> (target as LambdaDispatch).invoke(t)
            26 -> (target as MultiFunction).invoke(t)
            28 -> target as ContentArea
            else -> (target as ContentAreaRowMapper).invoke(t)
        }
    }

    /**
     * test ignores kind: target must be a LambdaDispatch whose result is a Boolean.
     */
    public override fun test(t: Any): Boolean {
        return (target as LambdaDispatch).invoke(t) as Boolean
    }
}
