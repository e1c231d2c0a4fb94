package app.content.route

import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.EventsPeltaVioPreview

/**
 * The match centre's loaded events: the event to focus (`content`), the rows shown, whether
 * scores are visible and whether the events show as a table. `ContentWrapper.resolveEntry()`
 * returns it as is; the events view model builds it in `updateStateInitial` and patches it
 * with `copy`.
 */
data class EntryNode(
    val content: ContentRoute,
    val items: List<EventsPeltaVioPreview>,
    val isScoreVisible: Boolean,
    val isTableView: Boolean,
) : ContentWrapper()
