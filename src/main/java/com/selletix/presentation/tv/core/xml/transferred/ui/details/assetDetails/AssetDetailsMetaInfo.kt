package com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle. When not given, episodeNumber is null and both content
 * group ids are empty.
 */
@Parcelize
data class AssetDetailsMetaInfo(
    val assetId: String,
    val assetType: String,
    val episodeNumber: Int? = null,
    /**
     * An id of asset's content group provider, to which the asset belongs
     */
    val contentGroupProvider: String = "",
    /**
     * An id of asset's content group, to which the asset belongs
     */
    val contentGroupId: String = ""
) : Parcelable
