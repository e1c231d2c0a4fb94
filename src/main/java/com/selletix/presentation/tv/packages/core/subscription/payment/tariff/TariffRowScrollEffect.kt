/*
 * Scrolls a tariff row back to the saved selection, then focuses that item.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.tariff

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.android.awaitFrame

suspend fun TariffRowScrollEffect(
    items: List<*>,
    lazyListState: LazyListState,
    focusSelectionHolder: MutableIntState,
    focusRequesters: List<FocusRequester>,
) {
    if (items.isEmpty()) return
    // Clamps an index past the end, e.g. 5 with three items becomes 2.
    val target = focusSelectionHolder.intValue
        .coerceAtMost(items.lastIndex)
    lazyListState.scrollToItem(target)
    // lets the scrolled item be laid out before it takes focus
    awaitFrame()
    runCatching {
        // Any exception from the lookup or the focus request is swallowed.
        focusRequesters[target].requestFocus()
    }
}
