package matchers

import com.selletix.presentation.tv.core.recycler.view.core.SecurityModeRecyclerView

/**
 * View predicate chosen by mode; mode 8 matches the security-mode grid, every other mode matches
 * nothing.
 */
class ViewMatcher(@JvmField val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (mode) {
            8 -> value is SecurityModeRecyclerView
            else -> false
        }
}
