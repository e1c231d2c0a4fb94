/*
 * Emits one signal on the given view model's firstFocusEvents, launched in the receiver's
 * viewModelScope.
 */
package com.ixdezo.tv.ui.filters.result

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun FilterResultViewModel.initFirstFocus(originalViewModel: FilterResultViewModel) {
    viewModelScope.launch {
        originalViewModel.firstFocusEvents.emit(Unit)
    }
}
