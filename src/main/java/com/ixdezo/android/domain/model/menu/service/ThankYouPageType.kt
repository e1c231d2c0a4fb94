/*
 * Enumerates thank-you page variants, each constructed with a string equal to its constant name.
 */
package com.ixdezo.android.domain.model.menu.service

enum class ThankYouPageType(name: String) {
    SUPERPOWER_DEFAULT("SUPERPOWER_DEFAULT"),
    SUPERPOWER_WARNING("SUPERPOWER_WARNING"),
    SUPERPOWER_GRACE("SUPERPOWER_GRACE"),
    SUPERPOWER_NO_GRACE("SUPERPOWER_NO_GRACE"),
    UNKNOWN("UNKNOWN")
}
