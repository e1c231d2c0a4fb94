package com.ixdezo.android.domain.feature.live

/** Which part of the EPG channel list a load fills: above, below, one content group, or the top one. */
enum class LoadingMarker {
    TOP_LOADING,
    BOTTOM_LOADING,
    BY_CONTENT_GROUP,
    BY_TOP_CONTENT_GROUP
}
