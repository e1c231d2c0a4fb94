/*
 * Parcelable value holding the identifiers for a navigation into the player; only contentAreaId
 * must be non-null, and the other ids may be absent.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerNavigationOrigin(
    val contentGroupId: String?,
    val menuItemId: String?,
    val menuItemAreaId: String?,
    val contentAreaId: String,
    val navigator: Boolean,
) : Parcelable
