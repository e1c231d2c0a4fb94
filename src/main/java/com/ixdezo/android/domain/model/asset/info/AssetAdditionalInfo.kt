/*
 * Holds optional audio track and subtitle lists for an asset.
 */
package com.ixdezo.android.domain.model.asset.info

data class AssetAdditionalInfo(
    val audioLocalizations: List<AudioLocalization>? = null,
    val subtitles: List<Subtitle>? = null
)
