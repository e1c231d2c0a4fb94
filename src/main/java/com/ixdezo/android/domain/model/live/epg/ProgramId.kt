/*
 * Identifies a program by id and start time. It is Parcelable, and toString renders it as
 * id_startTime.
 */
package com.ixdezo.android.domain.model.live.epg

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgramId(
    val id: String,
    val startTime: Long
) : Parcelable {

    fun isEmpty() = id.isEmpty()

    override fun toString(): String {
        return "${id}_$startTime"
    }
}
