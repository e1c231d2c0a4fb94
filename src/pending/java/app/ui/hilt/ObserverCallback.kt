package app.ui.hilt

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import androidx.leanback.widget.ArrayObjectAdapter
 import androidx.lifecycle.Observer
 import com.bumptech.glide.c_2
 import com.selletix.presentation.tv.playback.ui.base.player.BasePlayerViewModel
 import com.ixdezo.tv.ui.search.SearchFragment
 import com.ixdezo.tv.ui.search.history.HistoryFragment
 import leanback.subscription.ItemDiffCallback as DiffCallback
 import androidx.compose.runtime.MutableState
 import history.HistoryState
 import app.search.result.All as AllResult
 import app.search.result.Empty as EmptyResult
 import app.search.result.FilteredResult
 import app.search.result.Hint
 import app.search.result.History
 import app.search.result.SearchBlock
*/
// Piece: the state, history-page and retry observers (kinds 2, 3 and the rest), constructed by no line of the tree; waits in src/pending/java.
/*
            2 -> {
                // Forwards every value, including null, straight into the state.
                val mutableState = (this.target as MutableState<Any?>)
                mutableState.value = value
            }
            3 -> {
                val model = (this.target as HistoryState)
                val list2 = model.c
                val list = value as List<Any?>?
                if (list != null) {
                    if (list.isNotEmpty()) {
                        // With more than 10 entries the current "more" item is taken out first, so
                        // the new page lands before it and it is re-added only when exactly 10 new
                        // items arrive.
                        if (list2.size > 10) {
                            val indexOf = list2.indexOf(model.currentMore)
                            if (indexOf >= 0) {
                                list2.removeAt(indexOf)
                                model.a.g(indexOf, 1)
                            }
                        }
                        model.d(list, DiffCallback(3))
                        // A page of exactly 10 is treated as possibly having more, so the "more"
                        // item is appended after it.
                        if (list.size == 10) {
                            model.a(model.currentMore)
                        }
                    }
                }
            }
            else -> {
                (this.target as BasePlayerViewModel).retryCount = 0
            }
*/
