package o90

import android.view.View





import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.AbstractPlayerContentFragment
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.filters.result.FilterResultPreviewMapper
*/
import com.brimetec.data.asset.AssetSourceRepository
import com.brimetec.data.content.ContentAreaTvRepositoryImpl

import app.tvplatform.ViewUtils



import app.model.subscription.ContentAreaData as ContentAreaModel
import app.model.subscription.SubscriptionDetailsData as ContentAreaResult

// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import app.filters.FilterResult
 import app.filters.FilterResultCallback
 import app.filters.FilterResultUpdater
*/



import app.dialog2.ActionEventHandler

// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import content.groups.ContentGroupPairMapper
*/

import garmenix.LiveChannelGridLoader

// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
*/

// Piece: the imports only the fenced cases below use; waits in src/pending/java.
/*
 import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection as GuardedSection
*/

import app.view2.PairConsumer as SelectionChangeListener

import io.reactivex.SingleSource as ResultSource

import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.PlayerContentViewModel

import io.reactivex.functions.Function as RxFunction
import io.reactivex.functions.Predicate as RxPredicate
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter

/**
 * One class serves several callback interfaces. Which method is meaningful depends on the
 * delegate's actual type and on caseIndex.
 */
class DelegateAdapter(val delegate: Any?, val caseIndex: Int) :
    RxFunction<Any?, Any?>,
    RxPredicate<Any?>,
    OnItemViewSelectedListener,
    // Piece: the supertype list naming the datatransport critical section, whose execute() waits fenced below and which no constructed case serves; waits in src/pending/java.
/*
    SelectionChangeListener,
    GuardedSection<Any?> {
*/
    SelectionChangeListener {

    /**
     * Indexes without their own branch, such as 0, 5, 10, 11 and 18, reach the else branch. There
     * the delegate must be a LiveChannelGridLoader.
     */
    override fun apply(obj: Any): Any? {
        when (caseIndex) {
            // Piece: cases 1 to 4 and 6 to 9 (filter result callbacks and updaters, preview mapper, function sources), constructed by no line of the tree; waits in src/pending/java.
/*
            1 -> return (delegate as FilterResultCallback).invoke(obj) as List<*>
            2 -> return (delegate as FilterResultUpdater).invoke(obj) as List<*>
            3 -> return (delegate as FilterResultPreviewMapper).invoke(obj) as Pair<*, *>
            4 -> return (delegate as FilterResultCallback).invoke(obj) as FilterResult
            6 -> return (delegate as (Any?) -> Any?).invoke(obj) as ResultSource<*>
            7 -> return (delegate as (Any?) -> Any?).invoke(obj) as ResultSource<*>
            8 -> return (delegate as (Any?) -> Any?).invoke(obj) as ResultSource<*>
            9 -> return (delegate as (Any?) -> Any?).invoke(obj) as ResultSource<*>
*/
            12 -> {
                (delegate as (Any?) -> Any?).invoke(obj)
                return Unit
            }
            // Piece: cases 13 to 17 and 19, constructed by no line of the tree; waits in src/pending/java.
/*
            13 -> return (delegate as (Any?) -> Any?).invoke(obj) as ResultSource<*>
            14 -> return (delegate as MultiFunction).invoke(obj)
            15 -> return (delegate as MultiFunction).invoke(obj)
            16 -> return (delegate as (Any?) -> Any?).invoke(obj)
            17 -> return (delegate as (Any?) -> Any?).invoke(obj) as List<*>
            19 -> return (delegate as (Any?) -> Any?).invoke(obj)
*/
            20 -> return (delegate as (Any?) -> Any?).invoke(obj) as AvailableOrder
            21 -> return (delegate as ActionEventHandler).invoke(obj) as SubscriptionItem
            22 -> return (delegate as MultiFunction).invoke(obj) as Iterable<*>
            23 -> return (delegate as ActionEventHandler).invoke(obj) as ResultSource<*>
            24 -> return (delegate as (Any?) -> Any?).invoke(obj) as ContentAreaModel
            // Piece: case 25 (content group pair mapper), constructed by no line of the tree; waits in src/pending/java.
/*
            25 -> return (delegate as ContentGroupPairMapper).invoke(obj as List<Any?>) as Pair<*, *>
*/
            26 -> return (delegate as (Any?) -> Any?).invoke(obj) as ContentAreaResult
            // Piece: case 27 (live channel grid loader source), constructed by no line of the tree; waits in src/pending/java.
/*
            27 -> return (delegate as LiveChannelGridLoader).invoke(obj as List<*>) as ResultSource<*>
*/
            else -> return (delegate as LiveChannelGridLoader).invoke(obj as List<*>) as List<*>
        }
    }

    // Moves the highlight from the previously selected item view to the current one.
    override fun accept(previous: Int, current: Int) {
        // Both views are looked up by position among the fragment's grid rows. A position
        // with no view returns null and is skipped, so only present views change highlight.
        val fragment = delegate as AbstractPlayerContentFragment<*>
        val previousView: View? = fragment.binding.gridRecycler.findViewHolderForAdapterPosition(previous)?.itemView
        if (previousView != null) {
            previousView.isSelected = false
        }
        val currentView: View? = fragment.binding.gridRecycler.findViewHolderForAdapterPosition(current)?.itemView
        if (currentView != null) {
            currentView.isSelected = true
        }
    }

    // Piece: execute(), the datatransport critical section over the client health metrics store, which no constructed case serves; waits in src/pending/java.
/*
    override fun execute(): Any? {
        // The delegate must be the event store; its client metrics are read from the dropped-event
        // rows inside one transaction.
        return (delegate as ClientHealthMetricsStore).loadClientMetrics()
    }
*/

    override fun test(obj: Any): Boolean {
        // The handler's result must be a Boolean. A null or any other type throws.
        return (delegate as (Any?) -> Any?).invoke(obj) as Boolean
    }

    private var selectedItemView: View? = null

    /** Kind 5, the history grid: only the focused item's view stands selected. */
    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        selectedItemView?.isSelected = false
        selectedItemView = itemViewHolder?.view
        selectedItemView?.isSelected = true
    }
}
