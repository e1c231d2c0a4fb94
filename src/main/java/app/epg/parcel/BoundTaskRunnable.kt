/*
 * Posted as a Runnable, it runs one fixed UI action chosen by taskId on target: focus a search
 * input, start a history fragment's entrance transition, or focus a filter fragment's action
 * button.
 */
package app.epg.parcel

import android.widget.HorizontalScrollView
import androidx.leanback.app.VerticalGridSupportFragment as p_2
import com.ixdezo.tv.ui.filters.selection.FilterSelectionFragment
import com.ixdezo.tv.ui.search.history.HistoryFragment
import com.ixdezo.tv.ui.view.SearchInputView

// taskId selects which posted action runs against target.
class BoundTaskRunnable(@JvmField val target: Any?, @JvmField val taskId: Int) : Runnable {

    override fun run() {
        // Other ids do nothing, and a target of the wrong type for its id throws
        // ClassCastException at the cast.
        when (taskId) {
            4 -> (target as SearchInputView).requestFocus()
            15 -> {
                val fragment: p_2 = target as HistoryFragment
                fragment.startEntranceTransition()
            }
            19 -> {
                val frag = target as FilterSelectionFragment
                (frag.layout.actionButton as HorizontalScrollView).requestFocus()
            }
        }
    }

}
