/*
 * Picks an untyped event callback for GridViewModel by case index. Index 0 logs a banner view, 1
 * plays the security-mode trailer, and any other index handles a loaded content groups state. Each
 * callback casts its argument to the type it expects, so an argument of the wrong type throws
 * ClassCastException. Each callback starts its work as coroutines in viewModelScope and returns
 * Unit at once without waiting for them.
 */
@file:JvmName("GridViewModelEventHandler")

package com.ixdezo.tv.ui.main.grid.view_model

import androidx.lifecycle.viewModelScope
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import grid.preview.ContentGroupsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun GridViewModel.eventHandler(caseIndex: Int): (Any?) -> Any = when (caseIndex) {
    0 -> {
        { o: Any? ->
            val preview = o as TvAreaBannerPreview
            viewModelScope.launch(Dispatchers.IO) {
                logBannerView(preview)
            }
            Unit
        }
    }

    1 -> {
        { _: Any? ->
            viewModelScope.launch {
                playSecurityModeTrailer()
            }
            Unit
        }
    }

    else -> {
        { o: Any? ->
            val groupsState = o as ContentGroupsState
            // The security-mode launcher is used only when security mode is on and the current
            // area is a security-mode area; every other case uses AddContentLauncher.
            if (isSecurityModeEnabled()) {
                if (isSecurityModeArea()) {
                    viewModelScope.launch {
                        SecurityModeContentLauncher(this@eventHandler, groupsState).run()
                    }
                } else {
                    viewModelScope.launch {
                        AddContentLauncher(this@eventHandler, groupsState).run()
                    }
                }
            } else {
                viewModelScope.launch {
                    AddContentLauncher(this@eventHandler, groupsState).run()
                }
            }
            // Data reloads only when no filter is applied. The image-caching jobs below run on IO,
            // independently of each other.
            if (!groupsState.isFilterEnabled) {
                viewModelScope.launch {
                    loadData()
                }
            }
            if (!groupsState.items.isNullOrEmpty()) {
                viewModelScope.launch(Dispatchers.IO) {
                    cachePromozoneImages(this@eventHandler, groupsState)
                }
            }
            viewModelScope.launch(Dispatchers.IO) {
                MenuAndFiltersImageCacher(this@eventHandler, groupsState).run()
            }
            viewModelScope.launch(Dispatchers.IO) {
                cacheMenuAndFilterImages(this@eventHandler, groupsState)
            }
            Unit
        }
    }
}
