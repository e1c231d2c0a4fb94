package mapper

import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.EventsPeltaVioPreview

/**
 * Builds the match centre events list after a page arrives: the rows of a page loaded before the
 * shown ones, the shown rows, then the rows of a page loaded after them. A row already shown is
 * not added twice. [noRegularEvents] and [channelFilter] are the screen's state at the time of
 * the load, as the page updaters pass it; the order of the merged rows does not depend on them.
 */
class EventsUiMapper {

    fun map(
        current: List<EventsPeltaVioPreview>,
        appended: List<*>,
        prepended: List<*>,
        noRegularEvents: Boolean,
        channelFilter: String?,
    ): List<EventsPeltaVioPreview> {
        val before = prepended.filterIsInstance<EventsPeltaVioPreview>()
        val after = appended.filterIsInstance<EventsPeltaVioPreview>()
        return (before + current + after).distinctBy { it.id }
    }
}
