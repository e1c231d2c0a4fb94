/*
 * Base for grid screens that wires its collaborators in onCreate, renders grid states and manages
 * adapter observers across the view lifecycle. onCreate assigns rowItems, the position cache and
 * the settings providers, then gridAdapter, and seeds episode and season placeholder rows when
 * featured or search rows are present. applyGridState feeds the first state to renderState, and
 * restoreFocus uses a cached row and item position to refocus a child. Observers in lastGridRow
 * and pendingGridRow are re-registered in onViewCreated and unregistered in onDestroy before the
 * adapter is released.
 */
package app.grid.fragments

import app.adapters.GridRowWidgetAdapter as MyVideoEmptyRowPreviewCreator
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.google.android.gms.internal.measurement.w3_2
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl as AnimationSettingPreferences
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import app.widget.adapter.WidgetPreviewAdapter as AbstractAdapter
import app.row.IntCache as FocusablePositionChangeListener
import app.view2.ViewHolderFactory as PlaybackSettings
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.ixdezo.android.data.util.logger.LogSenderType
import delegates.ViewBindingDelegate as ReadWriteDelegate
import app.grid.fragments.PreviewEventListener as BaseDialogFragment
import app.ui.keys2.IndexListener
import app.logging.Logger2 as Logger
import app.widget.preview.WidgetPreviewBinder
import app.row.IntCache
import rows.FeaturedRow
import rows.SearchRow
import scroll.ScrollControllerFactory
import app.preview2.ViewTypeWidget

abstract class AbstractGridFragment<A : AbstractAdapter> : BaseFragment(), PresenterState, GridView,
    WidgetPreviewBinder, BaseDialogFragment, IndexListener {

    /**
     * Assigned in onCreate from getPlayerState(). onViewCreated and onDestroy read it, so it must
     * be assigned before they run.
     */
    var gridAdapter: AbstractAdapter by ReadWriteDelegate(4)

    var settingsProvider: PlaybackSettings? = null

    /**
     * Adapter data observer re-attached to gridAdapter in onViewCreated and detached in onDestroy.
     */
    protected var lastGridRow: RecyclerView.AdapterDataObserver? = null
    /**
     * Handled the same way as lastGridRow in onViewCreated and onDestroy.
     */
    private var pendingGridRow: RecyclerView.AdapterDataObserver? = null
    protected var focusablePositionChangeListener: FocusablePositionChangeListener by ReadWriteDelegate(4)

    internal var animationSettingPreferences: AnimationSettingPreferences by ReadWriteDelegate(4)
    open lateinit var gridScrollHelper: ScrollControllerFactory
    /**
     * Replaced in onCreate by getItems() and cleared in onDestroy; containsEpisodeOrSeasonRows
     * scans it.
     */
    internal var rowItems: MutableList<ViewTypeWidget> = arrayListOf()

    /**
     * Called in onCreate after rowItems and the settings are set but before gridAdapter is
     * assigned.
     */
    protected open fun onGridInitialized() {}

    /**
     * Returns null by default, so restoreFocus does nothing unless a subclass overrides this.
     */
    protected open fun findRecyclerView(index: Int): FastScrollHorizontalRecyclerView? = null

    open fun onGridStateChanged(state: GridState) {}

    /**
     * Only the first state is used, and an empty list or an INITIAL state renders nothing. For
     * EMPTY, the first EmptyGridRowPreview among its rows, or null, goes to showEmptyRow before
     * rendering.
     */
    open fun applyGridState(gridState: List<GridState>) {
        gridState.firstOrNull()?.let {
            if (it.state == GridState.State.INITIAL) {
                return
            }
            if (it.state == GridState.State.EMPTY) {
                showEmptyRow(it.rows.filterIsInstance<GridBaseRowPreview.EmptyGridRowPreview>().firstOrNull())
            } else {
                hideLoading()
            }
            renderState(it)
        }
    }

    protected open fun restoreFocus() {
        val focusPosition =
            (focusablePositionChangeListener as IntCache).readCurrent()
        // first picks the row's RecyclerView, and second gives the item's adapter position within
        // it.
        val position = focusPosition.first
        val rowPosition = focusPosition.second
        findRecyclerView(position)?.apply {
            // NO_POSITION falls back to item 0. If no holder is bound at that position, focus is
            // left unchanged.
            val viewHolder = this.findViewHolderForAdapterPosition(if (rowPosition == RecyclerView.NO_POSITION) 0 else rowPosition)
            viewHolder?.itemView?.requestFocus()
        }
    }

    /**
     * True if any row is a FeaturedRow or SearchRow; an empty list gives false.
     */
    protected open fun containsEpisodeOrSeasonRows(): Boolean {
        if (rowItems.isNotEmpty()) {
            for (viewTypeWidget in rowItems) {
                if ((viewTypeWidget is FeaturedRow) || (viewTypeWidget is SearchRow)) {
                    return true
                }
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rowItems = getItems()
        focusablePositionChangeListener = getSubtitleSettings()
        settingsProvider = getAudioOptions()
        animationSettingPreferences = getAnimationSettings()
        onGridInitialized()
        gridAdapter = getPlayerState()

        // Any exception from the row check or submitList is logged with a fixed tag instead of
        // failing onCreate. If gridAdapter is not a MyVideoEmptyRowPreviewCreator, nothing is
        // submitted.
        runCatching {
            if (containsEpisodeOrSeasonRows()) {
                (gridAdapter as? MyVideoEmptyRowPreviewCreator)?.also {
                    it.submitList(
                        listOf(
                            GridBaseRowPreview.EpisodeListRowPreview<WidgetPreview>(),
                            GridBaseRowPreview.SeasonListRowPreview<WidgetPreview>()
                        )
                    )
                }
            }
        }.onFailure {
            Logger.tag = "IncorrectInitEpisodes"
            Logger.withSenders(LogSenderType.FIREBASE).error("failure = $it")
        }
    }

    override fun onIndex(index: Int) {
    }

    override fun onPreviewItemSelected(item: WidgetPreview) {
    }

    /**
     * Observers are detached before the adapter's saved states are cleared and the adapter is
     * released, and super runs last.
     */
    override fun onDestroy() {
        unregisterAdapterObserver(pendingGridRow)
        unregisterAdapterObserver(lastGridRow)

        pendingGridRow = null
        lastGridRow = null

        rowItems.clear()
        gridAdapter.savedStates.clear()
        gridAdapter.release()
        super.onDestroy()
    }

    private fun unregisterAdapterObserver(gridRow: RecyclerView.AdapterDataObserver?) {
        // A null observer is skipped. RecyclerView throws IllegalStateException for an observer
        // that is not registered, and that exception is caught and logged here.
        val exception = gridRow?.let {
            runCatching { gridAdapter.unregisterAdapterDataObserver(it) }.exceptionOrNull()
        }
        if (exception != null) {
            Logger.setLogSender(LogSenderType.FIREBASE)
            Logger.error(
                "The try to unregisterAdapterDataObserver of $gridAdapter " +
                        "was FAILED. Error: ${exception.message}"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gridAdapter
        release()
        lastGridRow?.let {
            // Unregistering first avoids the IllegalStateException RecyclerView throws when an
            // already registered observer is registered again.
            unregisterAdapterObserver(it)
            gridAdapter.registerAdapterDataObserver(it)
        }
        pendingGridRow?.let {
            unregisterAdapterObserver(it)
            gridAdapter.registerAdapterDataObserver(it)
        }
    }

    override fun bindPreview(preview: WidgetPreview, holder: w3_2?) {
    }

    override fun onPreviewFocusChanged(
        preview: WidgetPreview,
        position: Int,
        view: View?,
        parent: View?
    ) {
    }

}
