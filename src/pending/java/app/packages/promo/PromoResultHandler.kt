/*
 * Two handlers that, once the unsubscribe-promo fragment has a host, replace the host's container
 * with a dialog through a GuidedStepBuilder transaction. PromoResultHandler shows a
 * PromoInfoDialog with a message's title and description. PaymentProductHandler shows an
 * UnsubscribePromoCompletedDialog naming the product kept in the host's payment_product argument.
 * Both call prepareForReplace on the host's child fragment manager before they build the
 * transaction.
 */
package app.packages.promo

import android.os.Bundle
import fragments.GuidedStepBuilder
import app.host.HostFragment
import app.navigation.prepareForReplace
import app.tv.unsubscribe.UnsubscribePromoCompletedDialog
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.core.subscription.promo.unsubscribe.UnsubscribePromoFragment

internal class PromoResultHandler(
    private val fragment: UnsubscribePromoFragment
) : (PromoMessage) -> Unit {

    /**
     * Does nothing when findHost returns null; a host that is not a HostFragment makes the cast
     * throw.
     */
    override fun invoke(info: PromoMessage) {
        findHost(fragment)
            ?.let { host ->
                val title = info.title
                val description = info.description
                val fragmentManager = (host as HostFragment).childFragmentManager
                prepareForReplace(fragmentManager)
                val transaction = GuidedStepBuilder(fragmentManager)
                val dialog = PromoInfoDialog()
                // Reuse the dialog's existing arguments bundle when there is one
                val arguments = dialog.arguments
                // Either branch leaves title and description in the dialog's arguments, so the
                // dialog gets both values whether or not it already had a bundle.
                if (arguments != null) {
                    arguments.putString("title", title)
                    arguments.putString("description", description)
                } else {
                    dialog.arguments = Bundle().apply {
                        putString("title", title)
                        putString("description", description)
                    }
                }
                transaction.replace(R.id.container, dialog, null)
                transaction.commit()
            }
    }

}

internal class PaymentProductHandler(
    private val fragment: UnsubscribePromoFragment
) : (Unit) -> Unit {

    /**
     * The Unit argument carries no data; the call itself is the signal to show the completed
     * dialog.
     */
    override fun invoke(unit: Unit) {
        findHost(fragment)
            ?.let { host ->
                val hostFragment = host as HostFragment
                // The order is read from the host's arguments, not from the promo fragment's;
                // requireArguments throws if the host has none, while a missing payment_product
                // just skips the dialog.
                val order = hostFragment.requireArguments().getParcelable<AvailableOrderUi>("payment_product")
                if (order != null) {
                    val fragmentManager = hostFragment.childFragmentManager
                    prepareForReplace(fragmentManager)
                    val transaction = GuidedStepBuilder(fragmentManager)
                    val productName = order.productName
                    val dialog = UnsubscribePromoCompletedDialog()
                    // Only the product name is passed to the dialog, not the rest of the order.
                    dialog.arguments = Bundle().apply {
                        putString("product_name", productName)
                    }
                    transaction.replace(R.id.container, dialog, null)
                    transaction.commit()
                }
            }
    }

}
