/*
 * Binds event previews into a row adapter and tracks which card has focus, so that its progress
 * bars and image tints can be shown or cleared. bindItem hands each item to the inherited factory.
 * onItemSelected stores the focused view and event id, raises the selected background, and saves
 * the item as the last selection of the current content group. onSelected and onUnselected then
 * work only on that stored focusedView. updateProgressVisibility uses selectedIndex to choose
 * which of the two containers may show progress.
 */
package app.events.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import app.content2.ContentItem
import app.hashing.ChannelSelectionUtils
import app.preview.callback.PreviewResultListener
import app.tv.recycler.ContentGroupList
import app.tvplatform.ViewUtils
import listener.IndexedClickListener
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsFragment
import solretix.PreviewViewHolder
import timber.log.Timber
import oneplusone.ui.tv.galrevia.peltavio.adapter.adapters.BackgroundSelectedState
import oneplusone.ui.tv.galrevia.peltavio.adapter.adapters.PeltaVioAdapter
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import sportholders.SportEventHolder
import kotlin.time.TimeSource
import ui.tv.peltavio.SavedContentGroupState

/**
 * fragment must really be a PeltaVioEventsFragment, because onItemSelected casts it. The diff
 * callback is cast to the base item type, so every item in the list must be an
 * EventsPeltaVioPreview.
 */
class PeltaVioPreviewAdapter(
    val delegate: PreviewResultListener,
    val fragment: EventAdapterListener,
    contentGroupList: ContentGroupList
) : PeltaVioAdapter(
    SportEventDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<SportEventBasePreview>,
    contentGroupList
), PreviewResultListener {

    /**
     * 0 picks the first container and 1 the second. updateProgressVisibility forces it back to 0
     * whenever the second container is missing or not visible.
     */
    var selectedIndex: Int = 0

    override fun bindItem(
        holder: PreviewViewHolder,
        item: SportEventBasePreview,
        position: Int
    ) {
        // Both casts throw if a row is not a SportEventHolder or an item is not an
        // EventsPeltaVioPreview.
        val eventHolder = holder as SportEventHolder
        val event = item as SportEventBasePreview.EventsPeltaVioPreview
        factory.bind(position, event, eventHolder)
        // Only previews that are also ContentItem get a click listener. The listener receives this
        // adapter, as a PreviewResultListener, together with the event.
        if (event is ContentItem) {
            eventHolder.itemView.setOnClickListener(IndexedClickListener(19, this, event))
        }
    }

    override fun onItemSelected(
        view: View,
        item: SportEventBasePreview
    ) {
        val event = item as SportEventBasePreview.EventsPeltaVioPreview
        // The three preview kinds store the same focus state. Any other subclass leaves
        // focusedView and focusedEventId unchanged but still reaches the saved-selection step
        // below.
        if (event is SportEventBasePreview.EventsPeltaVioPreview.SportEventsPreview) {
            this.focusedView = view
            this.focusedEventId = (event as SportEventBasePreview.EventsPeltaVioPreview.SportEventsPreview).id
            setBackgroundState(BackgroundSelectedState.SelectedState)
        } else if (event is SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview) {
            this.focusedView = view
            this.focusedEventId = (event as SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview).id
            setBackgroundState(BackgroundSelectedState.SelectedState)
        } else if (event is SportEventBasePreview.EventsPeltaVioPreview.SportEventsWithoutTeamPreview) {
            this.focusedView = view
            this.focusedEventId = (event as SportEventBasePreview.EventsPeltaVioPreview.SportEventsWithoutTeamPreview).id
            setBackgroundState(BackgroundSelectedState.SelectedState)
        }

        val peltaVioEventsFragment = fragment as PeltaVioEventsFragment
        val viewModel = peltaVioEventsFragment.viewModel
        val stateHolder = viewModel.eventsSource
        // The saved selection is skipped when the events source has no state or no current group
        // id.
        val state = stateHolder.state ?: return
        val currentCGId = state.currentCGId ?: return

        val contentState = viewModel.stateFlow.value
        // Example: with current group id 5 and nothing saved yet, a new
        // SavedContentGroupState(null, null) holding this event is stored under 5. A later
        // selection copies that state and replaces only lastSelectedItem.
        if (contentState.resolveEntry() != null) {
            val loadedItems = stateHolder.loadedItems
            val currentGroupState = loadedItems.get(currentCGId) as SavedContentGroupState?
            val newState = if (currentGroupState != null) {
                currentGroupState.copy(lastSelectedItem = event)
            } else {
                SavedContentGroupState(null, null).copy(lastSelectedItem = event)
            }
            loadedItems.put(currentCGId, newState)
        }
    }

    override fun onSelected() {
        val startTime = TimeSource.Monotonic.markNow()
        val currentFocusedView = this.focusedView
        if (currentFocusedView != null) {
            updateProgressVisibility()
            val progressBar = currentFocusedView.findViewById<ProgressBar>(R.id.progress)
            if (progressBar != null) {
                // A bar whose progress is 0 stays hidden.
                ViewUtils.setVisible(progressBar, progressBar.getProgress() > 0)
            }
        }
        val elapsedTime = startTime.elapsedNow()
        val logger = Timber.Forest
        logger.tag("DECORATOR_TIME_LOG")
        logger.d(ChannelSelectionUtils.concatTwo("onSelectedStateBackground ", elapsedTime.toString()))
    }

    /**
     * Cards with either container only have their eventProgress bars hidden and then return early.
     * The plain progress bar, the tint reset and the time log are reached only by cards with
     * neither container.
     */
    override fun onUnselected() {
        val startTime = TimeSource.Monotonic.markNow()
        val currentFocusedView = this.focusedView

        var firstContainer: View? = null
        if (currentFocusedView != null) firstContainer = currentFocusedView.findViewById<View>(R.id.match_center_first_preview_container)

        var secondContainer: View? = null
        if (this.focusedView != null) secondContainer = this.focusedView!!.findViewById<View>(R.id.match_center_second_preview_container)

        if (this.focusedView != null) {
            if (firstContainer != null) {
                val firstContainerProgress = firstContainer.findViewById<View>(R.id.eventProgress)
                if (firstContainerProgress != null) {
                    ViewUtils.hide(firstContainerProgress)
                }
            }
            if (secondContainer != null) {
                val secondContainerProgress = secondContainer.findViewById<View>(R.id.eventProgress)
                if (secondContainerProgress != null) {
                    ViewUtils.hide(secondContainerProgress)
                }
            }
        }

        if (firstContainer != null || secondContainer != null) {
            return
        }

        val currentFocusedViewAfter = this.focusedView
        if (currentFocusedViewAfter != null) {
            val progressBar = currentFocusedViewAfter.findViewById<View>(R.id.progress)
            if (progressBar != null) {
                ViewUtils.hide(progressBar)
            }
        }

        val position = findFocusedPosition()
        if (position != null) {
            // Tints are reset only when the focused position holds a SportEventsPreview. Any other
            // item returns without logging.
            val item = getItem(position.toInt()) as? SportEventBasePreview.EventsPeltaVioPreview.SportEventsPreview ?: return

            val finalView = this.focusedView
            if (finalView != null) {
                // A transparent tint on both image backgrounds clears any colour tint set on them.
                val colorStateList = ColorStateList.valueOf(
                    finalView.getContext().getResources().getColor(android.R.color.transparent)
                )

                finalView.findViewById<View>(R.id.rightImageBackground)?.setBackgroundTintList(colorStateList)
                finalView.findViewById<View>(R.id.leftImageBackground)?.setBackgroundTintList(colorStateList)
            }

            val elapsedTime = startTime.elapsedNow()
            val logger = Timber.Forest
            logger.tag("DECORATOR_TIME_LOG")
            logger.d(ChannelSelectionUtils.concatTwo("onUnselectedStateBackground ", elapsedTime.toString()))
        }
    }

    /**
     * At most one eventProgress bar ends up visible: the one at selectedIndex, and only if its
     * progress is non-zero. Example: with the second container visible, selectedIndex 1 and
     * progress 40, the second bar shows and the first is hidden.
     */
    fun updateProgressVisibility() {
        val currentFocusedView = this.focusedView ?: return
        var firstContainer = currentFocusedView.findViewById<View>(R.id.match_center_first_preview_container)
        var secondContainer = currentFocusedView.findViewById<View>(R.id.match_center_second_preview_container)

        val currentSecondContainer = this.focusedView?.findViewById<View>(R.id.match_center_second_preview_container)
        
        // 0 is View.VISIBLE, so GONE or INVISIBLE resets the index to the first container.
        if (currentSecondContainer == null || currentSecondContainer.getVisibility() != 0) {
            this.selectedIndex = 0
        }

        if (firstContainer != null) {
            if (this.selectedIndex == 0) {
                // The container must hold an eventProgress ProgressBar, since its progress is read
                // without a null check.
                val pb1 = firstContainer.findViewById<ProgressBar>(R.id.eventProgress)
                ViewUtils.setVisible(pb1, pb1.getProgress() != 0)
            } else {
                val view = firstContainer.findViewById<View>(R.id.eventProgress)
                ViewUtils.hide(view)
            }
        }

        if (secondContainer != null) {
            if (this.selectedIndex == 1) {
                val pb2 = secondContainer.findViewById<ProgressBar>(R.id.eventProgress)
                ViewUtils.setVisible(pb2, pb2.getProgress() != 0)
            } else {
                val view = secondContainer.findViewById<View>(R.id.eventProgress)
                ViewUtils.hide(view)
            }
        }
    }

    /**
     * Each result is passed straight to delegate.
     */
    override fun onResult(result: ContentItem) {
        this.delegate.onResult(result)
    }
}
