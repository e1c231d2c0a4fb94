/*
 * Describes one event participant with an optional logo and score, with equality written out over
 * all four fields.
 */
package com.ixdezo.android.domain.model.asset.event

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Participant(
    @field:b_2("id") val id: String,
    @field:b_2("title") val title: String,
    @field:b_2("logoUrl") val logoUrl: String?,
    @field:b_2("score") val score: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Participant) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (logoUrl != other.logoUrl) return false
        return score == other.score
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (logoUrl?.hashCode() ?: 0)
        // A null score adds 0, so a participant with score null hashes the same as one with score
        // 0, though equals still tells them apart.
        result = 31 * result + (score ?: 0)
        return result
    }
}
