package app.dispatch3

import android.view.View
import androidx.compose.runtime.internal.a_2
// Piece: imports of the copy of LazyListScope.itemsIndexed's inline body (fenced below); wait in src/pending/java.
/*
 import app.compose.layout.CallbackWrapper
*/
import app.compose.layout.SwitchFunction2
// Piece: imports of the copy of LazyListScope.itemsIndexed's inline body (fenced below); wait in src/pending/java.
/*
 import app.lazylist.LazyItemDescriptor
 import app.lazylist.RowItemScope
*/
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.tv.packages.TabItems
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import app.ui.compose4.FocusSelectionHolder

/**
 * Adds one package card per tab to a lazy row.
 */
class LazyRowContentLambda(
    @JvmField val items: TabItems,
    @JvmField val keys: List<*>,
    @JvmField val view: View,
    @JvmField val onFirst: Function1<*, *>,
    @JvmField val onSecond: Function1<*, *>,
    @JvmField val onThird: Function1<*, *>,
    @JvmField val focusRequester: FocusRequesterHandle,
    @JvmField val focusState: FocusSelectionHolder,
) : Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
// Piece: the scope cast of the copied itemsIndexed body; the public LazyListScope call below replaces it.
/*
        val rowScope = scope as RowItemScope
*/
        val rowScope = scope as LazyListScope
        val tabs = ArrayList(items.tabs)
        // The card list is registered as a single interval of size tabs.size in the row's interval
        // list, rather than one entry per tab.
        val pagerState = SwitchFunction2(3)
        val size = tabs.size
// Piece: the copied itemsIndexed key wrapper; the key lambda below replaces it.
/*
        val callback = CallbackWrapper(1, pagerState, tabs)
*/
        val callback = { index: Int -> pagerState(index, tabs[index]) as Any }
        val packageAccessor = PackageItemAccessor(0, tabs)
        val cardItem = PackageCardItem(
            tabs, keys, items, view, onFirst, onSecond, onThird, focusRequester, focusState
        )
        // 2039820996 is the group key for the card lambda, and true marks it as tracked for
        // recomposition.
        val lambda = a_2(cardItem, 2039820996, true)
// Piece: the copied body of LazyListScope.items, which adds the interval to the scope's list; the public call below replaces it.
/*
        rowScope.intervals.add(size, LazyItemDescriptor(callback, packageAccessor, lambda))
*/
        @Suppress("UNCHECKED_CAST")
        rowScope.items(size, callback, packageAccessor as (Int) -> Any?, lambda as @Composable LazyItemScope.(Int) -> Unit)
        return Unit
    }
}
