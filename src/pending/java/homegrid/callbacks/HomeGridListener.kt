/*
 * Groups three home-grid callbacks on one object. A back press opens the side menu, and fragment
 * results are handed to the fragment's filter handler. A focus move between two positions shifts
 * the highlighted opacity from the previous view to the next.
 */
package homegrid.callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.view2.PairConsumer
import backpress.BackPressListener
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment

class HomeGridListener(
    private val fragment: AbstractHomeGridFragment<*>
) : PairConsumer, FragmentResultListener, BackPressListener {
    override fun handleBackPressed() {
        (fragment.fragmentComponent.homeContentNavigation as HomeContentNavigation).showSideMenu(fragment)
    }

    override fun onFragmentResult(key: String, bundle: Bundle) {
        // A missing "payment_flow_action" entry becomes an empty string, so onFilterResult always
        // receives a non-null action.
        val action = bundle.getString("payment_flow_action") ?: ""
        fragment.onFilterResult(action, bundle)
    }

    override fun accept(previous: Int, next: Int) {
        val focusState = fragment.focusPositionHolder.value
        val isPending = focusState.pending
        // While the focus holder marks a pending focus, both views keep their current opacity
        // until a later call.
        if (isPending) {
            return
        }
        fragment.setOpacityForView(previous, false)
        fragment.setOpacityForView(next, true)
    }
}
