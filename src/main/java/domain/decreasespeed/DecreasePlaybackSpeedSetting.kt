/*
 * Mutable holder of a nullable playback speed and Firestore start and end Timestamps, all
 * defaulting to null. Equality and hashing are by value.
 */
package domain.decreasespeed

import com.google.firebase.Timestamp

class DecreasePlaybackSpeedSetting(
    var playbackSpeed: Double? = null,
    var startTime: Timestamp? = null,
    var endTime: Timestamp? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DecreasePlaybackSpeedSetting) return false

        if (playbackSpeed != other.playbackSpeed) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    /**
     * Combines the three hashes with multiplier 31 and uses 0 for null. Because the fields are
     * var, changing one after the object is placed in a hash set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = playbackSpeed?.hashCode() ?: 0
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DecreasePlaybackSpeedSetting(playbackSpeed=$playbackSpeed, startTime=$startTime, endTime=$endTime)"
}
