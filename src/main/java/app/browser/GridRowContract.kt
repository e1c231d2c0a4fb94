package app.browser

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.preview2.ViewTypeWidget
import app.row.IntCache
import app.state4.SizedHolder
import scroll.ScrollControllerFactory
import widgets.WidgetContract

/**
 * What the grid hands to each row binder: the row widgets, the adapters the rows share by id, the
 * screen's item listeners, the focus position store and the row-level focus hooks.
 */
interface GridRowContract {

    /** The grid's row widgets; each binder picks its own kind with filterIsInstance. */
    val widgets: List<ViewTypeWidget>

    /** Inner-row adapters kept by adapter or content-group id, so a rebound row reuses its adapter. */
    val adapters: MutableMap<String, RecyclerView.Adapter<*>>

    /** The screen's item click, focus, long-click and hot-key listeners. */
    val gridWidgetContract: WidgetContract

    /** Row index and the focused column of each row. */
    val focusablePositionChangedListener: IntCache?

    val scrollControllerFactory: ScrollControllerFactory?

    /** One pool shared by every row's inner list; the first row that needs it creates it. */
    var recycledViewPool: RecyclerView.RecycledViewPool?

    /** The container of each content-group row, by content group id. */
    val contentGroupViews: MutableMap<String, View>

    fun setFocusFrame(position: Int, focusFrame: View)

    /** Called when focus would leave a row's list in [direction]. */
    fun onOutsideFocusSearch(direction: Int, focused: View?): SizedHolder
}
