/*
 * Carries one integer result code across a Parcel; the no-argument constructor sets it to 0.
 */
package com.selletix.presentation.tv.playback.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityResult(val resultCode: Int) : Parcelable {
    constructor() : this(0)
}
