/*
 * Serves a PurchaseFlowFragment in two roles. Every fragment result is handed unchanged to
 * onDialogResult. A left focus search clears the home content, but only while the container shows
 * a PackageListFragment and no full-screen dialog is attached.
 */
package app.subscription.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.leanback.widget.BrowseFrameLayout.OnFocusSearchListener as p_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.list.PackageListFragment
import com.selletix.presentation.tv.packages.core.subscription.payment.PurchaseFlowFragment
import navigation.clearHomeContent

/**
 * Forwards fragment results to the payment flow and handles a left focus search
 * from the package list.
 */
class PaymentFlowListener(
    private val fragment: PurchaseFlowFragment,
) : FragmentResultListener, p_2 {
    override fun onFragmentResult(
        requestKey: String,
        result: Bundle,
    ) {
        val fragment = fragment
        fragment.onDialogResult(requestKey, result
        )
    }

    override fun onFocusSearch(
        focused: View?,
        direction: Int,
    ): View? {

        // Any other direction, and a left move on any other screen or with a dialog open, returns
        // null, which leaves the search to the default behaviour.
        if (direction == View.FOCUS_LEFT) {
            val fragmentManager = fragment.childFragmentManager
            if (fragmentManager
                    .findFragmentById(R.id.container) is PackageListFragment &&
                fragmentManager
                    .findFragmentById(R.id.fullScreenDialogContainer) == null
            ) {
                clearHomeContent(fragment.homeRouter)
                // Returning the focused view keeps focus in place after the home content is
                // cleared.
                return focused
            }
        }
        return null
    }
}
