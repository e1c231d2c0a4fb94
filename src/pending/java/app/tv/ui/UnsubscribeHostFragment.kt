/*
 * A host fragment that, on first creation, shows an unsubscribe promo inside its container for the
 * product passed in its arguments. It answers the EnableCheck by delegating to that child or by
 * popping the child back stack.
 */
package app.tv.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.layout3.BrowseContainerBinding
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.core.subscription.promo.unsubscribe.UnsubscribePromoFragment
import fragments.GuidedStepBuilder
import navigation.popTopBackStack
import state.check.EnableCheck

class UnsubscribeHostFragment : BaseFragment(), AnalyticsScreen, EnableCheck {
    override val analyticModel: AnalyticDialogModel =
        AnalyticDialogModel(
            AnalyticDialogType.GeneralDialog,
            UnsubscribeHostFragment::class.simpleName
        )

    /**
     * True if the child in the container reports enabled. Otherwise, when the child back stack has
     * entries, it pops one and returns true, so the call has a side effect. With an empty stack it
     * returns false.
     */
    override fun isEnabled() =
        (childFragmentManager.findFragmentById(R.id.container) as? EnableCheck)?.isEnabled() == true
            || childFragmentManager.backStackEntryCount > 0
                    && run {
                childFragmentManager.popBackStack()
                true
            }

    override fun createView(
        inflater: LayoutInflater,
        container: FrameLayout?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = BrowseContainerBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped on restore, since the child fragment manager restores its own fragments. A
        // missing payment_product argument leaves the container empty.
        if (savedInstanceState == null) {
            val paymentProduct = requireArguments().getParcelable<AvailableOrderUi>("payment_product") ?: return
            childFragmentManager.apply {
                popTopBackStack()
                val transaction = GuidedStepBuilder(this)
                val fragment = UnsubscribePromoFragment()
                fragment.arguments = Bundle().apply {
                    // The promo only receives the product id, under the product_id key.
                    putString("product_id", paymentProduct.productId)
                }
                transaction.replace(R.id.container, fragment, null)
                transaction.commit()
            }
        }
    }
}
