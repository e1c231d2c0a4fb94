/*
 * Adapts grid rows: each bind records the row's holder by position and hands this object to the
 * row's BaseRowBinder as its grid row contract. saveScrollStates and restoreState keep each row's
 * horizontal position in its inner RecyclerView tagged "focusedContainer". For a
 * LinearLayoutManager, the saved state is built by hand from the focus position cache, and on
 * restore its first int is read back as the position to scroll to. Per-row focus frames are
 * registered by the row binders and shown or hidden by row index. Focus that leaves a row to the
 * left opens the side menu.
 */
package rows

import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browser.BaseRowBinder
import app.browser.GridRowContract
import app.presentation.RecyclerFocusRunnable
import app.preview2.PreviewDelegateBase
import app.preview2.ViewTypeWidget
import app.preview2.WidgetDelegate
import app.row.IntCache
import app.state4.SizedHolder
import app.view2.FixedSizeHolder
import app.view2.ViewHolderWrapper
import app.tvplatform.ViewUtils
import app.tvplatform.setVisibleOrInvisible
import app.ui.focus.DispatchAdapter
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.widget.NoSuchBinderException
import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.ixdezo.tv.ui.main.gallery.ChangePositionHandler
import app.ui.keys2.ClickListener as RowListener
import scroll.ScrollControllerFactory
import contracts.OpenMenuContract
import solretix.PreviewViewHolder
import widgets.WidgetContract

class GridWidgetContract(
    override val widgets: List<ViewTypeWidget>,
    override val focusablePositionChangedListener: IntCache?,
    override val scrollControllerFactory: ScrollControllerFactory?,
    private val openMenuContract: OpenMenuContract,
    private val widgetDelegate: WidgetDelegate,
    items: List<PreviewDelegateBase>,
    override val gridWidgetContract: WidgetContract,
    private val focusOnNavigate: Boolean
) : WidgetBinderAdapter(items), GridRowContract {

    val pendingStates = mutableMapOf<Int, Parcelable>()
    /**
     * Focus frames keyed by row position; filled only through setFocusFrame.
     */
    private val focusFrames = mutableMapOf<Int, View>()
    private val savedStates = mutableMapOf<Int, Parcelable?>()
    /**
     * Holders keyed by adapter position. Each bind replaces the entry, and onViewRecycled removes
     * none, so the map keeps the holder last bound at each position.
     */
    var holders = mutableMapOf<Int, PreviewViewHolder>()
    var dispatchAdapter: DispatchAdapter? = null
    var changePositionHandler: ChangePositionHandler? = null
    var rowListener: RowListener? = null

    override val adapters = mutableMapOf<String, RecyclerView.Adapter<*>>()
    override var recycledViewPool: RecyclerView.RecycledViewPool? = null
    override val contentGroupViews = mutableMapOf<String, View>()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Any failure to find a view type is rethrown as NoSuchBinderException. For content group
     * rows, the message also carries the row's contentGroupViewType. A preview that is not a
     * GridBaseRowPreview throws ClassCastException before the lookup.
     */
    override fun getViewType(preview: WidgetPreview, position: Int): Int {
        preview as GridBaseRowPreview<*>
        return try {
            super.getViewType(preview, position)
        } catch (e: Exception) {
            throw NoSuchBinderException(
                preview,
                this,
                when (preview) {
                    is GridBaseRowPreview.ContentGroupRowPreview<*> -> "contentGroupViewType=${preview.contentGroupViewType}"
                    else -> ""
                })
        }
    }

    override fun bind(
        position: Int,
        preview: WidgetPreview,
        payloads: MutableList<Any>,
        holder: PreviewViewHolder
    ) {
        preview as GridBaseRowPreview<*>
        // The holder is recorded and the contract is given to the binder before super.bind, so the
        // binder can already reach this contract while it binds.
        holders[position] = holder
        (findBinder(preview) as? BaseRowBinder)?.gridRowContract = this
        super.bind(position, preview, payloads, holder)
    }


    override fun onBind(
        position: Int,
        preview: WidgetPreview,
        holder: PreviewViewHolder
    ) {
        preview as GridBaseRowPreview<*>
        // Same bookkeeping as bind, for the path without payloads.
        holders[position] = holder
        (findBinder(preview) as? BaseRowBinder)?.gridRowContract = this
        super.onBind(position, preview, holder)
    }

    override fun onViewRecycled(holder: PreviewViewHolder) {

    }

    override fun restoreState(
        holder: PreviewViewHolder,
        position: Int,
        scrollState: Parcelable?
    ) {
        // The first element of the cached pair is the row that currently holds focus; it is null
        // when there is no cache.
        val rowIndex = focusablePositionChangedListener?.readCurrent()?.first
        val recyclerView =
            holder.itemView.findViewWithTag<RecyclerView>("focusedContainer")
        if (scrollState != null) {
            when (recyclerView?.layoutManager) {
                is LinearLayoutManager -> {
                    // The state is written to a parcel and rewound, and only its first int is read
                    // back. With a LinearLayoutManager that int is the anchor position that
                    // saveScrollStates wrote first.
                    val parcel = Parcel.obtain()
                    parcel.setDataPosition(0)
                    scrollState.writeToParcel(parcel, 0)
                    parcel.setDataPosition(0)
                    val pos = parcel.readInt()
                    parcel.recycle()
                    recyclerView.layoutManager?.scrollToPosition(pos)
                    // Only the row that currently holds focus, and only when focusOnNavigate is
                    // set, gets its frame shown and focus moved. For example, an anchor of 7 on
                    // row 2 while row 2 is current scrolls to 7, shows row 2's frame and posts
                    // focus to item 7.
                    if (rowIndex != null && position == rowIndex) {
                        if (focusOnNavigate) {
                            setFocusFrameVisible(rowIndex, true)
                            // The focus request is posted rather than run now, so it runs after
                            // the pending scroll has been laid out.
                            recyclerView.post(RecyclerFocusRunnable(recyclerView, pos, 1))
                        }
                    }
                }
                else -> {
                    recyclerView?.layoutManager?.onRestoreInstanceState(scrollState)
                }
            }
            return

        } else {
            recyclerView?.layoutManager?.onRestoreInstanceState(scrollState)
        }
    }

    /**
     * Only rows that have a recorded holder are saved. For a LinearLayoutManager, the view's own
     * state is dropped. In its place is a SavedState parcelled as anchor position, anchor offset
     * and layout-from-end flag. The position comes from the focus position cache (0 when missing)
     * and the other two are 0, so restore lands on the cached item at the row's start.
     */
    fun saveScrollStates(scrollStates: MutableMap<Int, Parcelable?>) {
        for (rowIndex in holders.keys) {
            val holder = holders[rowIndex]
            val viewPos = focusablePositionChangedListener?.getValue(rowIndex)
            val state =
                holder?.itemView?.findViewWithTag<RecyclerView>("focusedContainer")?.layoutManager?.onSaveInstanceState()
            if (holder?.itemView?.findViewWithTag<RecyclerView>("focusedContainer")?.layoutManager is LinearLayoutManager) {
                val parcel = Parcel.obtain()
                parcel.setDataPosition(0)
                parcel.writeInt(viewPos ?: 0)
                parcel.writeInt(0)
                parcel.writeInt(0)
                parcel.setDataPosition(0)
                scrollStates[rowIndex] = LinearLayoutManager.SavedState.CREATOR.createFromParcel(parcel)
                parcel.recycle()
            } else {
                // Other layout managers keep the state they saved themselves.
                scrollStates[rowIndex] = state
            }
        }
    }

    fun hideFocusFrames() {
        for ((_, focus) in focusFrames) {
            // INVISIBLE rather than GONE, so hiding a frame does not change the row's layout.
            focus.visibility = View.INVISIBLE

        }
    }

    override fun setFocusFrame(position: Int, focusFrame: View) {
        // A later frame for the same position replaces the earlier one.
        focusFrames[position] = focusFrame
    }

    fun setFocusFrameVisible(rowIndex: Int, visible: Boolean) {
        // Does nothing for a row with no registered frame.
        focusFrames[rowIndex]?.let {
            it.setVisibleOrInvisible(visible)
        }
    }

    /**
     * Focus leaving a row to the left opens the screen's side menu and stays where it is; other
     * directions keep the platform's choice.
     */
    override fun onOutsideFocusSearch(direction: Int, focused: View?): SizedHolder =
        if (direction == View.FOCUS_LEFT) {
            // The menu is opened as a side effect of the focus search itself.
            openMenuContract.openMenu()
            ViewHolderWrapper(null)
        } else {
            FixedSizeHolder.INSTANCE
        }

    companion object {
        /** Drops the entry at [removedIndex] and moves every higher key down by one. */
        @JvmStatic
        fun <V> shiftKeys(map: MutableMap<Int, V>, removedIndex: Int) {
            map.remove(removedIndex)
            // The new map is built first because changing keys while iterating the entries would
            // throw ConcurrentModificationException. For example, keys {1,2,3,4} with removedIndex
            // 2 become {1,2,3}, holding the values that were at 1, 3 and 4.
            val shifted = map.entries.associate { (key, value) ->
                (if (key > removedIndex) key - 1 else key) to value
            }
            // Clearing before putAll drops the old highest key, which otherwise would stay behind
            // as a duplicate.
            map.clear()
            map.putAll(shifted)
        }
    }
}
