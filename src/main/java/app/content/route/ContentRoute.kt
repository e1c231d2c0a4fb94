package app.content.route

import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.EventsPeltaVioPreview

/**
 * The match-center event that takes focus when the first page of events arrives (`event`, null
 * when no event has the chosen id) and, for an event shown in a pair, which of the two it is
 * (`position`: 0 the first, 1 the second, null when it is not paired). The first-page request
 * builds it and hands it on in `ui.tv.peltavio.FirstRequestResult.firstItemToFocus`.
 */
data class ContentRoute(
    val event: EventsPeltaVioPreview?,
    val position: Int?
)
