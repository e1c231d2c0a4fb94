/*
 * Lists stream formats by enum name; Unknown is declared first, so its ordinal is zero.
 */
package com.ixdezo.android.domain.model.types

/**
 * Possible formats of StreamUrl.
 */
enum class StreamFormat {
    Unknown,
    SILENCE,
    FLV,
    HDS_WEB,
    HLS_STB,
    HLS_TABLET,
    MP4_WEB,
    MP4_MOBILE,
    MEDIA_YOUTUBE,
    MEDIA_HLS,
    MEDIA_HLS_HIGH,
    MEDIA_WV,
    MEDIA_WV_HIGH,
    MEDIA_VMX,
    MEDIA_VMX_HIGH,
    MEDIA_HDS
}
