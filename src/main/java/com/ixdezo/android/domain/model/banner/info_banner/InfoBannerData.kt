/*
 * Display settings of one info banner: keyed texts, colors as strings, optional close tint and
 * position, and closability.
 */
package com.ixdezo.android.domain.model.banner.info_banner

data class InfoBannerData(
    val id: String,
    val translations: Map<String, String>,
    val gradientStartColor: String,
    val gradientEndColor: String,
    val textColor: String,
    val closeButtonTint: String?,
    val position: Int?,
    val isClosable: Boolean
)
