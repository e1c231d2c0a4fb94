package com.ixdezo.tv.ui.details.assetDetails

import events.RecommendationAddedEvent
import events.RecommendationRemovedEvent

/**
 * Sends the event that matches the new recommendation state.
 */
internal suspend fun AssetDetailsViewModel.sendRecommendEvent(isRecommended: Boolean) {
    events.emit(if (isRecommended) RecommendationAddedEvent else RecommendationRemovedEvent)
}
