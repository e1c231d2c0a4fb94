package playevents

/**
 * Events the asset details screen answers with a toast once the favourite or recommendation
 * state has changed on the server.
 */
data object FavoriteAddedEvent

data object FavoriteRemovedEvent

data object RecommendedEvent

data object NotRecommendedEvent
