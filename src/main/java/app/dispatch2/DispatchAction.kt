/*
 * Acts as a zero-argument function whose behaviour is fixed when it is built: the integer index
 * picks one branch, and that branch casts the two untyped values to the receiver and argument it
 * needs. The branches handle a banner click, a tariff navigation, a channel tile's name label, a
 * pin-code check run as an Rx Single, a payment suggestion on the live screen, and the
 * close-button outcome of a failed subscription order. Only immutable constructor values are held,
 * so each call repeats the same branch. Wrong types for an index fail with a ClassCastException at
 * the first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.dispatch2

import android.os.Bundle
import app.binding.ChannelItemBinding
import app.tvplatform.show
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import app.banner.BannerClickSource
import callbacks.ConsumerWrapper as LambdaConsumer
import ui.restricted.AskPinCodeLambda as PinCodeCallback
import app.pincode.PinCodeRepository as PinCodeRepositoryImpl
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import com.selletix.presentation.tv.playback.ui.live.fragment.handleBlockedOrAction
import ij0.c_2 as SingleCallbackOperator
import io.reactivex.schedulers.Schedulers as RxSchedulers
import app.payment3.SubscriptionDialogFragment
import ui.payment.ClickableViewHolder
import app.ui.util3.pairsToBundle
import app.ui.compose3.ViewModelRunnable
import app.widget.adapter.BannerRowHost
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionNavigationEvent
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListViewModel
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import com.ixdezo.tv.ui.restricted_content.AskPinCodeViewModel
import kotlin.Pair

/**
 * Вызывает один из привязанных обработчиков, выбранный по [switchIndex].
 */
class DispatchAction(
    val switchIndex: Int,
    val carrier: Any?,
    val actionArg: Any?
) : Function0<Any?> {

    /**
     * Only indexes 9, 11, 13, 20, 25 and 27 have a branch. Any other value skips the when, and the
     * call still returns Unit; for example, switchIndex 5 does nothing.
     */
    override operator fun invoke(): Any? {
        when (switchIndex) {
            9 -> {
                val holder = carrier as ClickableViewHolder
                val tmpPreview = actionArg as TvAreaBannerPreview
                val presenter = holder.presenter
                // A null presenter ends the click silently. A presenter whose owner is not a
                // BannerRowHost throws, and a null listener drops the click.
                if (presenter != null) {
                    val listener = (presenter.owner as BannerRowHost).bannerClickListener
                    listener?.onBannerClick(tmpPreview, BannerClickSource.AREA)
                }
            }
            11 -> {
                carrier as ProductListViewModel
                actionArg as AvailableOrderUi
                carrier.navigateToFirstTariff(actionArg)
            }
            13 -> {
                val binding = carrier as ChannelItemBinding
                val tmpPreview = actionArg as ChannelBasePreview
                binding.channelName.show()
                // The preview must be the ChannelPreview subtype. Any other ChannelBasePreview
                // throws here, after the label has already been made visible.
                binding.channelName.text = (tmpPreview as ChannelBasePreview.ChannelPreview).channelName
                // All four logo paddings are cleared, and this runs only after the label update
                // succeeded.
                binding.logo.setPadding(0, 0, 0, 0)
            }
            20 -> {
                val model = carrier as AskPinCodeViewModel
                val pinCode = actionArg as String
                val interactor = model.contentInteractor
                val request = (interactor.repository as PinCodeRepositoryImpl).api.requestCheckPinCode(pinCode)
                val scheduler = RxSchedulers.io()
                // Both the request and its results use the io scheduler, so the callbacks below
                // are not delivered on the main thread.
                val single = request.subscribeOn(scheduler).observeOn(scheduler)
                val withSubscribe = SingleCallbackOperator(single, LambdaConsumer(10, PinCodeCallback(model, 0)), 1)
                // SingleDoFinally runs ViewModelRunnable(model, 7) once after success, error or
                // disposal, following the downstream callbacks.
                val withFinally = io.reactivex.internal.operators.single.SingleDoFinally(withSubscribe, ViewModelRunnable(model, 7))
                val successConsumer = LambdaConsumer(11, PinCodeCallback(model, 1))
                val errorCallback = PinCodeCallback(model, 2)
                val actionCallback = withFinally.subscribe(successConsumer, LambdaConsumer(12, errorCallback))
                // The disposable is stored in the model's disposables, so the running check can be
                // cancelled together with the model's other subscriptions.
                model.disposables.add(actionCallback)
            }
            25 -> {
                // The suggestion opens the payment dialog for its asset, as the live screen does.
                (actionArg as LivePlaybackFragment).viewModel.handleBlockedOrAction(
                    (carrier as AccountErrorPlayActionEvent.SuggestionEvent).assetId,
                    AccountErrorPlayActionEvent.OpenPaymentDialog
                )
            }
            27 -> {
                val fragment = carrier as SubscriptionDialogFragment
                // Each closing outcome reports its action to the presenter, which is skipped when
                // the presenter is null, and then dismisses. Dismiss runs either way.
                // OpenSuperPowerState2Dialog does nothing and leaves the dialog open.
                when (val failure = (actionArg as SubscriptionEvent.OrderResult.Failure).closeButtonActionEvent) {
                    is SubscriptionNavigationEvent.NavigateBack -> {
                        fragment.presenter?.onAction("payment_failure_action_close", Bundle())
                        fragment.dismiss()
                    }
                    is SubscriptionNavigationEvent.OpenSubscriptionCallback -> {
                        fragment.presenter?.onAction(
                            "payment_failure_action_callback",
                            pairsToBundle(Pair("arg_callback_type", failure.subscriptionCallbackType))
                        )
                        fragment.dismiss()
                    }
                    is SubscriptionNavigationEvent.TopUpAccount -> {
                        // The top-up action passes arg_add_to_backstack as false and the balance
                        // read from resultLazy, which computes that value on its first read. A
                        // value that is not a String throws.
                        fragment.presenter?.onAction(
                            "payment_failure_action_top_up",
                            pairsToBundle(
                                Pair("arg_add_to_backstack", false),
                                Pair("arg_balance", fragment.resultLazy.value as String?)
                            )
                        )
                        fragment.dismiss()
                    }
                    SubscriptionNavigationEvent.CloseBecauseNoAvailableSubscriptions -> {
                        fragment.presenter?.onAction("payment_failure_action_close", Bundle())
                        fragment.dismiss()
                    }
                    is SubscriptionNavigationEvent.OpenSuperPowerState2Dialog -> {}
                }
            }
        }
        return Unit
    }

}
