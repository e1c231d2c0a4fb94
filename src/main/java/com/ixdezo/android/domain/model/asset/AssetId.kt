/*
 * Wraps an asset's string id in an inline class that Android can parcel.
 */
package com.ixdezo.android.domain.model.asset

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class AssetId(val value: String) : Parcelable
