/*
 * Emits one signal on the given view model's popBackEvents, launched in the receiver's
 * viewModelScope.
 */
package com.ixdezo.tv.ui.filters.result

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun FilterResultViewModel.popBackStack(originalViewModel: FilterResultViewModel) {
    viewModelScope.launch {
        originalViewModel.popBackEvents.emit(Unit)
    }
}
