/*
 * Adapts one untyped delegate to several callback interfaces (RxJava function and predicate, a
 * Leanback item-selection listener and a position-pair listener), so one class can serve many call
 * sites. The constructor fixes the delegate and caseIndex. Only apply reads caseIndex, to choose
 * how to cast the delegate and its result. test treats the delegate as a plain function. accept
 * treats it as a player content fragment. onItemSelected ignores the delegate and keeps its own
 * mutable selectedItemView between calls.
 */
package o90

import android.view.View





import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.AbstractPlayerContentFragment
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.brimetec.data.asset.AssetSourceRepository
import com.brimetec.data.content.ContentAreaTvRepositoryImpl

import app.tvplatform.ViewUtils



import app.model.subscription.ContentAreaData as ContentAreaModel
import app.model.subscription.SubscriptionDetailsData as ContentAreaResult




import app.dialog2.ActionEventHandler


import garmenix.LiveChannelGridLoader



import app.view2.PairConsumer as SelectionChangeListener

import io.reactivex.SingleSource as ResultSource

import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.PlayerContentViewModel

import io.reactivex.functions.Function as RxFunction
import io.reactivex.functions.Predicate as RxPredicate
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter

class DelegateAdapter(val delegate: Any?, val caseIndex: Int) :
    RxFunction<Any?, Any?>,
    RxPredicate<Any?>,
    OnItemViewSelectedListener,
    SelectionChangeListener {

    /**
     * Each case casts the delegate to the type it must have and casts its result to the type the
     * caller expects, so a delegate or result of another type throws ClassCastException. Any
     * caseIndex not listed falls to the else branch, which also requires obj to be a List.
     */
    override fun apply(obj: Any): Any? {
        when (caseIndex) {
            // The delegate runs only for its side effect; its result is dropped and Unit is
            // returned whatever it gave.
            12 -> {
                (delegate as (Any?) -> Any?).invoke(obj)
                return Unit
            }
            20 -> return (delegate as (Any?) -> Any?).invoke(obj) as AvailableOrder
            21 -> return (delegate as ActionEventHandler).invoke(obj) as SubscriptionItem
            // For example, a delegate MultiFunction(16) returns its List input unchanged, and a
            // List passes the Iterable cast.
            22 -> return (delegate as MultiFunction).invoke(obj) as Iterable<*>
            23 -> return (delegate as ActionEventHandler).invoke(obj) as ResultSource<*>
            24 -> return (delegate as (Any?) -> Any?).invoke(obj) as ContentAreaModel
            26 -> return (delegate as (Any?) -> Any?).invoke(obj) as ContentAreaResult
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


    /**
     * A null or non-Boolean result from the delegate throws on the cast instead of being read as
     * false.
     */
    override fun test(obj: Any): Boolean {
        return (delegate as (Any?) -> Any?).invoke(obj) as Boolean
    }

    /**
     * Remembers the last selected view so the next selection can clear it; it starts as null.
     */
    private var selectedItemView: View? = null

    /** Kind 5, the history grid: only the focused item's view stands selected. */
    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        // The old view is cleared before the field is replaced; if itemViewHolder is null, no view
        // is left selected.
        selectedItemView?.isSelected = false
        selectedItemView = itemViewHolder?.view
        selectedItemView?.isSelected = true
    }
}
