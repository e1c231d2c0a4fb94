/*
 * Passes each change result to the content-groups view model's ad banner handling, launched as a
 * coroutine on the IO dispatcher within the view model's scope.
 */
package com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.tv.peltavio.ChangeResults

class AdBannerHandler(
    private val viewModel: PeltaVioContentGroupsViewModel,
) : (ChangeResults) -> Unit {

    override fun invoke(changes: ChangeResults) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.handleAdBanner(changes)
        }
    }
}
