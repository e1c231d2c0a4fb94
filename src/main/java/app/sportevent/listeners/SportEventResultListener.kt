/*
 * Receives fragment results for the sport event details grid. Kind 1 forwards the request key and
 * bundle to onNavigationTipsResult. Any other kind ignores the result and focuses the first grid
 * item.
 */
package app.sportevent.listeners

import android.os.Bundle
import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsGridFragment
import androidx.fragment.app.FragmentResultListener as FragmentResultCallback

class SportEventResultListener(
    val fragment: SportEventDetailsGridFragment, val kind: Int
) : FragmentResultCallback {

    override fun onFragmentResult(str: String, bundle: Bundle) {
        when (this.kind) {
            1 -> {
                SportEventDetailsGridFragment.onNavigationTipsResult(fragment, str, bundle)
            }
            else -> {
                fragment.focusFirstAdapterItem()
            }
        }
    }
}
