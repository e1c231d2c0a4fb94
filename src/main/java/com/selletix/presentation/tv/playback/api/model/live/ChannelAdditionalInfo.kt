/*
 * Parcelable set of per-channel data: identifier, catch-up and virtual flags, optional content
 * group, purchase state and PIN protection, carried inside program models.
 */
package com.selletix.presentation.tv.playback.api.model.live

import android.os.Parcelable
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelAdditionalInfo(
    val uuid: String,
    val isCatchUpExist: Boolean,
    val isVirtual: Boolean,
    val contentGroupId: String?,
    val purchaseState: AssetPreview.PurchaseState,
    val pinProtected: Boolean
) : Parcelable
