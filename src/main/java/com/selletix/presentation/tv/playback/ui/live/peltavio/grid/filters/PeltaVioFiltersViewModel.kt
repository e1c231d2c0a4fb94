/*
 * Turns filter changes reported by the shared PeltaVioStateHolder into the filterState flow that
 * the filters fragment observes. The view model registers itself as a listener on construction and
 * removes itself in onCleared. When a change alters the filter list, it publishes a ReadyState of
 * the visible filters; until then filterState holds OptionValue.first.
 */
package com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters

import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import app.content.flow.ContentAreaFlowFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui.tv.peltavio.ChangeResults
import ui.tv.peltavio.PeltaVioStateHolder
import matchstate.MatchCenterStateListener
import app.state.option.OptionBase as MatchCenterFiltersFragmentState
import app.state.option.OptionValue
import app.state.option.ReadyState
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.state5.BaseViewModel

class PeltaVioFiltersViewModel(
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    val filterStore: PeltaVioStateHolder
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
),
    MatchCenterStateListener {

    /**
     * Starts at OptionValue.first, and this class only ever replaces it with ReadyState values.
     */
    val filterState = MutableStateFlow<MatchCenterFiltersFragmentState>(OptionValue.first)

    init {
        // Changes made before construction are never seen, so filterState stays at
        // OptionValue.first until the next filter change.
        filterStore.listeners.add(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the registration in init; without it the holder's listener list would keep a
        // reference to this cleared view model.
        filterStore.listeners.remove(this)
    }

    override fun onChanged(changeResults: ChangeResults) {
        // Safe calls treat a missing state as null filters, so a change from null state to any
        // filter list counts as a difference.
        if (changeResults.oldState?.filters != changeResults.newState?.filters) {
            viewModelScope.launch {
                val filters = changeResults.newState?.filters
                // Only visible filters are published
                val items = filters?.filter { it.isVisible }
                    ?: emptyList<SportEventBasePreview.FilterBasePreview.FilterPreview>()

                filterState.value = ReadyState(items)
            }
        }
    }
}
