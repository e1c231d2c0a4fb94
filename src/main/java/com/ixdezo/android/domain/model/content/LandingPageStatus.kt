/*
 * Three states, with UNKNOWN kept separate from LANDING and NON_LANDING.
 */
package com.ixdezo.android.domain.model.content

enum class LandingPageStatus {
    UNKNOWN, LANDING, NON_LANDING
}
