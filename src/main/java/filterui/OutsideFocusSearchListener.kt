package filterui

import android.view.View
import app.state4.SizedHolder
import app.view2.FixedSizeHolder
import app.view2.ViewHolderFactory
import app.view2.ViewHolderWrapper
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters.PeltaVioFiltersFragment

/**
 * Decides where focus goes when it leaves the match center's filter list: down, it goes to the
 * events list, which keeps it in the filters when the events cannot take it; any other direction
 * keeps the platform's choice.
 */
class OutsideFocusSearchListener(private val fragment: PeltaVioFiltersFragment) : ViewHolderFactory {

    override fun create(type: Int, view: View?): SizedHolder {
        if (type == View.FOCUS_DOWN) {
            (fragment.requireParentFragment() as PeltaVioFragment).dispatchToEvents(true)
            return ViewHolderWrapper(view)
        }
        return FixedSizeHolder.INSTANCE
    }
}
