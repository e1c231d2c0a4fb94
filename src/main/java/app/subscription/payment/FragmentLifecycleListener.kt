/*
 * Lifecycle callback for a fragment manager. It has the purchase flow fragment refresh its pinned
 * menu each time a fragment resumes or is destroyed. It never inspects which child fragment fired
 * the event.
 */
package app.subscription.payment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selletix.presentation.tv.packages.core.subscription.payment.PurchaseFlowFragment
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks as h0_2

class FragmentLifecycleListener(
    private val fragment: PurchaseFlowFragment,
) : h0_2() {

    override fun onFragmentResumed(
        fm: FragmentManager,
        child: Fragment,
    ) {
        fragment.updatePinnedMenu()
    }

    override fun onFragmentDestroyed(
        fm: FragmentManager,
        child: Fragment,
    ) {
        fragment.updatePinnedMenu()
    }
}
