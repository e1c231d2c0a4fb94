package searchui

import app.tvplatform.setVisible
import com.ixdezo.tv.ui.search.SearchFragment

/**
 * The search screen's observer of its view model's filter bar flag: the filter row shows while
 * results are on screen and is gone otherwise. [kind] is the observed value (0: the filter bar).
 */
class SearchObserver(private val fragment: SearchFragment, private val kind: Int) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        when (kind) {
            0 -> fragment.binding?.secondView?.setVisible(visible)
            else -> throw IllegalArgumentException("No search observer $kind")
        }
    }
}
