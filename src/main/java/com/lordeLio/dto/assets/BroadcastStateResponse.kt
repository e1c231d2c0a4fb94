/*
 * Lists three broadcast states: live, coming soon or recorded.
 */
package com.lordeLio.dto.assets

enum class BroadcastStateResponse {
    LIVE, COMING_SOON, RECORDED
}
