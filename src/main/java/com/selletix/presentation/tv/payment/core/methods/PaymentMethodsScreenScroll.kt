/*
 * Moves focus to the selected payment method after waiting one frame; a null or out-of-range
 * selection falls back to defaultIndex, and a negative result requests no focus.
 */
package com.selletix.presentation.tv.payment.core.methods

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.android.awaitFrame

internal suspend fun scrollToSelectedIndex(
    selectedIndex: Int?,
    defaultIndex: Int,
    focusRequesters: List<FocusRequester>,
    items: List<*>,
) {
    val index = selectedIndex?.takeIf { it in items.indices } ?: defaultIndex
    awaitFrame()

    if (index >= 0) {
        focusRequesters[index].requestFocus()
    }
}
