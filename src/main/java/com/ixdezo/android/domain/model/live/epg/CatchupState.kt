/*
 * Names the three catchup availability states for guide entries.
 */
package com.ixdezo.android.domain.model.live.epg

enum class CatchupState {
    NOT_AVAILABLE, AVAILABLE, IN_LIVE
}
