/*
 * Base RecyclerView list adapter for a TV screen of sport event previews, where D-pad focus drives
 * a background state. Holders and view types come from the widget factory, and subclasses bind
 * items and react to selection. Each bind installs a focus listener that calls onItemSelected and
 * then onItemFocusChanged, plus a shared key listener that throttles presses. A pending focus
 * position, set before the row binds, is resolved when that row is bound, recording its view and
 * event id for findFocusedPosition.
 */
package oneplusone.ui.tv.galrevia.peltavio.adapter.adapters

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import solretix.PreviewViewHolder

abstract class PeltaVioAdapter(
    diffCallback: DiffUtil.ItemCallback<SportEventBasePreview>,
    protected val factory: WidgetBinderAdapter,
) : ListAdapter<SportEventBasePreview, PreviewViewHolder>(
    AsyncDifferConfig.Builder(diffCallback).build()
), View.OnKeyListener {

    /**
     * Starts at 0, so the first key-down always passes the throttle check.
     */
    private var lastKeyTimeMillis = 0L
    private val keyThrottleMillis = 100

    /**
     * Consumed once: cleared as soon as the row at this position is bound.
     */
    internal var pendingFocusPosition: Int? = null

    @Volatile
    var focusedView: View? = null
        protected set

    internal var focusedEventId: String? = null

    /**
     * Returns null when no event has been recorded, but -1 when the recorded id is no longer in
     * the current list.
     */
    fun findFocusedPosition(): Int? {
        val id = focusedEventId ?: return null
        return currentList.indexOfFirst { it.id == id }
    }

    /**
     * The default treats any focus change as unselected; subclasses override this to pick another
     * state.
     */
    open fun onItemFocusChanged(
        view: View,
        item: SportEventBasePreview,
        position: Int,
    ) {
        setBackgroundState(BackgroundSelectedState.UnselectedState)
    }

    abstract fun onItemSelected(view: View, item: SportEventBasePreview)

    fun setBackgroundState(state: BackgroundSelectedState) {
        when (state) {
            is BackgroundSelectedState.SelectedState -> onSelected()
            is BackgroundSelectedState.UnselectedState -> onUnselected()
            is BackgroundSelectedState.LastFocusState -> {
                // LastFocusState triggers no callback here; it only marks a restored focus.
                Unit
            }
        }
    }

    abstract fun onSelected()

    abstract fun onUnselected()

    abstract fun bindItem(holder: PreviewViewHolder, item: SportEventBasePreview, position: Int)

    // Key-down events arriving faster than the throttle interval are consumed
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val now = System.currentTimeMillis()
        val delta = now - lastKeyTimeMillis
        if (event?.action == KeyEvent.ACTION_DOWN) {
            // Any key-down within 100 ms of the last D-pad up/down is swallowed, whatever the key,
            // but only up/down restarts the window. Example: up at t=1000, a key at 1080 is
            // consumed (delta 80), and a key at 1101 passes.
            if (delta <= keyThrottleMillis) return true
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN -> lastKeyTimeMillis = now
                KeyEvent.KEYCODE_DPAD_UP -> lastKeyTimeMillis = now
            }
        }
        return false
    }

    /**
     * The same factory creates holders in onCreateViewHolder, so the view types it returns stay
     * consistent with the holders.
     */
    override fun getItemViewType(position: Int): Int {
        val item: WidgetPreview = currentList[position]
        return factory.getViewType(item, position)
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        val vh = holder
        val item: SportEventBasePreview = currentList[position]

        bindItem(vh, item, position)
        // The listener captures the item and position from this bind and is replaced on each
        // rebind.
        vh.itemView.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                onItemSelected(view, item)
                onItemFocusChanged(view, item, position)
            }
        }
        vh.itemView.setOnKeyListener(this)

        val item2: SportEventBasePreview = currentList[position]

        // Restores focus bookkeeping when the pending row appears: remembers its view and event
        // id, then clears the pending marker.
        if (pendingFocusPosition == position) {
            focusedView = vh.itemView
            focusedEventId = currentList[position].id
            if (focusedView != null) {
                setBackgroundState(BackgroundSelectedState.LastFocusState)
            }
            pendingFocusPosition = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        return factory.createHolder(parent, viewType)
    }
}
