/*
 * A Parcelable channel entry that holds an optional image string and an optional id.
 */
package com.selletix.presentation.tv.playback.api.domain.models.player_arrow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArrowGlueUiStateChannel(
    val channelImage: String?,
    val channelId: String?
) : Parcelable
