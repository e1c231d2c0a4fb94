/*
 * Wraps a group id string as an inline parcelable value with a readable toString.
 */
package com.brimetec.domain.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class GroupId(val value: String) : Parcelable {
    override fun toString() = "GroupId(value=$value)"
}
