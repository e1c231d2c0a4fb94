package com.ixdezo.config.firebase.model

import androidx.annotation.Keep

/**
 * Kept so the property names survive shrinking for reflective parsing.
 */
@Keep
data class MotivateToDownloadRemoteConfig(
    val downloadCgId: String,
    val maxDisplayCount: Int,
    val isEnabled: Boolean,
    val downloadedAssetsThresholdCount: Int
)
