/*
 * Holds a download's percent, video track index and optional audio language code, all defaulting
 * to zero or null.
 */
package com.ixdezo.android.domain.model.play

data class DownloadInfo(
    val percent: Int = 0,
    val videoTrackIndex: Int = 0,
    val audioTrackLangCode: String? = null
)
