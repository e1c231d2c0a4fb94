/*
 * Bundles the current playback data, an optional first playback data and an optional
 * PlayActionEvent into one Parcelable result.
 */
package com.selletix.presentation.tv.playback.api.model

import android.os.Parcelable

import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent

import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaybackResult(
    val currentPlaybackData: PlaybackData,
    val event: PlayActionEvent?,
    val firstPlaybackData: PlaybackData?,
) : Parcelable
