package com.selletix.presentation.tv.playback.ui.live.peltavio

import app.content.route.ContentRoute
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

/**
 * One loaded page of a content group's events: its rows, the event to focus (only the first page
 * names one), the saved selection the request carried, and whether it is the group's first page.
 */
data class EventsPage(
    val items: List<SportEventBasePreview.EventsPeltaVioPreview>,
    val action: ContentRoute?,
    val selectedItem: SportEventBasePreview.EventsPeltaVioPreview?,
    val isFirstPage: Boolean,
)
