/*
 * Immutable pair of a Long show time and an Int show count.
 */
package com.ixdezo.android.domain.model

data class MotivateToDownloadModel(
    val showTime: Long,
    val showCount: Int
)
