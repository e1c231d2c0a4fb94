/*
 * Lists the three broadcast states that a SportEvent can hold.
 */
package com.ixdezo.android.domain.model.asset.event

enum class EventBroadcastState {
    LIVE,
    COMING_SOON,
    RECORDED
}
