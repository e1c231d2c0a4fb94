/*
 * Emits the recommended event when isRecommended is true, otherwise the not-recommended one,
 * through the view model's events.
 */
package com.ixdezo.tv.ui.details.assetDetails

import playevents.RecommendedEvent as RecommendationAddedEvent
import playevents.NotRecommendedEvent as RecommendationRemovedEvent

internal suspend fun AssetDetailsViewModel.sendRecommendEvent(isRecommended: Boolean) {
    events.emit(if (isRecommended) RecommendationAddedEvent else RecommendationRemovedEvent)
}
