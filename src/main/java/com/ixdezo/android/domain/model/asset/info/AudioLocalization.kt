/*
 * A Parcelable pair of audio track id and language, so it can be passed between Android
 * components.
 */
package com.ixdezo.android.domain.model.asset.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioLocalization(
    val id: String,
    val language: String,
) : Parcelable
