package com.ixdezo.tv.ui.filters.result

/**
 * Posted when the first page of a filtered request comes back empty. The screen sets [handled]
 * when it shows the no-results dialog, so a redelivered event shows it only once.
 */
class NoFilterResultsEvent {
    var handled: Boolean = false
}
