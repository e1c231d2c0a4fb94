/*
 * Click listeners for the unsubscribe-promo screen. PromoClickListener sends the host back.
 * CancelPromoClickListener reads the product id from the fragment's arguments and sends a
 * cancel-promo request on the IO scheduler, then delivers the request's completion and error to
 * the view model on the main thread.
 */
package app.packages.promo

import android.view.View
import app.host.HostFragment
import app.rx.CompletionAction
import com.selletix.feature.tv.packages.core.repository.SubscriptionOrderRepository
import com.selletix.presentation.tv.packages.core.subscription.promo.unsubscribe.UnsubscribePromoFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class PromoClickListener(
    private val fragment: UnsubscribePromoFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Nothing happens when findHost returns null; a host that is not a HostFragment makes the
        // cast throw.
        findHost(fragment)?.let { (it as HostFragment).navigateBack() }
    }

}

internal class CancelPromoClickListener(
    private val fragment: UnsubscribePromoFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val productId = fragment.requireArguments().getString("product_id")
        // Without a product_id argument the click is ignored and no request is made.
        if (productId != null) {
            val viewModel = fragment.viewModel
            val interactor = viewModel.promoInteractor
            // Order of callbacks: doOnSubscribe fires as the request starts, doOnComplete fires
            // before the result is moved to the main thread, and then subscribe's completion or
            // error handler runs there.
            val disposable = (interactor.repository as SubscriptionOrderRepository).api
                .cancelPromoOrder(productId)
                .doOnComplete(CompletionAction(interactor, 17))
                .doOnSubscribe(PromoStateCallback(viewModel, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CompletionAction(viewModel, 18), PromoStateCallback(viewModel, 1))
            // Kept in the view model's composite disposable so the request can be disposed
            // together with its other subscriptions.
            viewModel.compositeDisposable.add(disposable)
        }
    }

}
