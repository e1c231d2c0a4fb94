package homegrid.callbacks

import app.adapters.GridRowWidgetAdapter
import app.widget.adapter.WidgetPreviewAdapter
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView
// Piece: import only kinds 2 and 7 use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
*/
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment

// kind selects which value or action of the fragment this instance provides
class HomeGridProvider(
    private val fragment: AbstractHomeGridFragment<*>,
    private val kind: Int
) : () -> Any? {
    /**
     * Kinds 2 and 7 perform the same exit; kinds 4, 5 and 6 act and return their call's result
     * rather than a value.
     */
    override fun invoke(): Any? = when (kind) {
        // Null when the fragment has no binding, since the safe call and the nullable cast both
        // pass null through.
        0 -> fragment.gridRecycler
        1 -> (fragment.gridAdapter as GridRowWidgetAdapter).rowWidget
// Piece: the side menu (kind 2), constructed by no line of the tree; waits in src/pending/java.
/*
        2 -> {
            (fragment.fragmentComponent.homeContentNavigation as HomeContentNavigation).showSideMenu(fragment)
        }
*/
        3 -> fragment.viewModel.currentState().get().value
        // Restores the adapter from the states it saved itself.
        4 -> (fragment.gridAdapter as WidgetPreviewAdapter).run {
            restore(getSavedStates())
        }
// Piece: the grid update, first-item focus and side menu (kinds 5, 6, 7), constructed by no line of the tree; waits in src/pending/java.
/*
        5 -> fragment.gridUtil.update()
        6 -> fragment.focusFirstAdapterItem()
        7 -> {
            (fragment.fragmentComponent.homeContentNavigation as HomeContentNavigation).showSideMenu(fragment)
        }
*/
        else -> fragment.requireArguments().getString("navigation_type_location_analytics", "NONE")
    }
}
