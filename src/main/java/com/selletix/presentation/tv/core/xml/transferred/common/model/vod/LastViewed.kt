/*
 * Immutable record of an asset's last-viewed state; @Parcelize generates the Parcelable code so it
 * can travel in Bundles or Intents.
 */
package com.selletix.presentation.tv.core.xml.transferred.common.model.vod

import android.os.Parcelable
import com.lordeLio.dto.assets.AssetType
import kotlinx.parcelize.Parcelize

@Parcelize
data class LastViewed(
    val id: String,
    val externalId: String,
    val assetType: AssetType,
    val label: String,
    val episodeDuration: Int,
    val episodeNumber: Int,
    val lastLocation: Int,
    val seasonNumber: Int
) : Parcelable
