/*
 * Mirrors each promo zone state emission into a PromoZoneUiState through a single
 * applyPromoZoneState call.
 */
package com.ixdezo.tv.ui.main.grid.view_model

internal suspend fun GridViewModel.`observePromoZoneState`() {
        promoZone.state.collect { state ->
            when (state) {
                is PromoZone.State.Loaded -> {
                    applyPromoZoneState(
                        PromoZoneUiState(
                            items = map(state.items),
                            selectedMenuItem = state.selectedMenuItem,
                            isLoading = false,
                            isLoaded = true,
                            error = null
                        )
                    )
                }
                is PromoZone.State.Error -> {
                    // Error starts from the current UI state, so earlier items and selection
                    // remain while loading and loaded are cleared.
                    val current = promoZoneState.value
                    applyPromoZoneState(current.copy(isLoading = false, isLoaded = false, error = state.throwable))
                }
                PromoZone.State.Loading -> {
                    // Loading is built from PromoZoneUiState defaults rather than the current
                    // state, so every field other than isLoading takes its default.
                    applyPromoZoneState(
                        PromoZoneUiState(
                            isLoading = true
                        )
                    )
                }
            }
        }
}
