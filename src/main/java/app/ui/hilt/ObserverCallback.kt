/*
 * One observer class serves two screens, chosen by the type passed in. Kind 0 casts the target to
 * a SearchFragment and renders a SearchBlock. Kind 1 casts the target to a HistoryFragment and
 * replaces its adapter items with the emitted list. For a search block the result adapter is
 * cleared first. A Hint then fills in the hint text. Every other recognised block passes the hint
 * group to c_2.p and posts a SearchRowLoader to the fragment's focus handler, so its rows are
 * built on a later message rather than inside onChanged. Null values are ignored by both kinds.
 */
package app.ui.hilt

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.lifecycle.Observer
import com.bumptech.glide.c_2
import com.ixdezo.tv.ui.search.SearchFragment
import com.ixdezo.tv.ui.search.history.HistoryFragment
import leanback.subscription.ItemDiffCallback as DiffCallback
import app.search.result.All as AllResult
import app.search.result.Empty as EmptyResult
import app.search.result.FilteredResult
import app.search.result.Hint
import app.search.result.History
import app.search.result.SearchBlock

/**
 * The type selects the branch in onChanged, and any value other than 0 or 1 makes this observer do
 * nothing.
 */
class ObserverCallback(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (this.type) {
            0 -> {
                val searchFragment = (this.target as SearchFragment)
                val model = value as SearchBlock?
                if (model != null) {
                    // Drop the rows of the previous result before showing the new one
                    val allResultModel = searchFragment.resultAdapter
                    allResultModel.clear()
                    val handler = searchFragment.focusHandler
                    // A Hint posts no loader, so the result adapter stays empty and only the hint
                    // text and hint group are touched.
                    if (model is Hint) {
                        val it = searchFragment.binding
                        if (it != null) {
                            it.sixthView.searchHint.setText(model.message)
                        }
                        val it2 = searchFragment.binding
                        if (it2 != null) {
                            c_2.F(it2.sixthView.hintGroup)
                        }
                    } else if (model is EmptyResult) {
                        val it = searchFragment.binding
                        if (it != null) {
                            c_2.p(it.sixthView.hintGroup)
                        }
                        // EmptyResult, FilteredResult and AllResult share one SearchRowLoader
                        // constructor with kinds 0, 2 and 3, while History uses a separate
                        // two-argument constructor.
                        handler.post(SearchRowLoader(searchFragment, model, 0))
                    } else if (model is History) {
                        val it = searchFragment.binding
                        if (it != null) {
                            c_2.p(it.sixthView.hintGroup)
                        }
                        handler.post(SearchRowLoader(model, searchFragment))
                    } else if (model is FilteredResult) {
                        val it = searchFragment.binding
                        if (it != null) {
                            c_2.p(it.sixthView.hintGroup)
                        }
                        handler.post(SearchRowLoader(searchFragment, model, 2))
                    } else if (model is AllResult) {
                        val it = searchFragment.binding
                        if (it != null) {
                            c_2.p(it.sixthView.hintGroup)
                        }
                        handler.post(SearchRowLoader(searchFragment, model, 3))
                    }
                }
            }
            1 -> {
                val historyFragment = (this.target as HistoryFragment)
                // A null list leaves the adapter as it is; a non-null list is diffed against the
                // current items through DiffCallback(2) rather than fully reloaded.
                val list = value as List<Any?>?
                if (list != null) {
                    (historyFragment.adapter as ArrayObjectAdapter).setItems(list, DiffCallback(2))
                }
            }
        }
    }
}
