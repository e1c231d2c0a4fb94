/*
 * Quality option; name goes to MediaItem, and lockedResolutions holds nullable Int pairs.
 */
package app.media.item

import app.parcel.QualityType

data class Quality(
    val name: String,
    val newQuality: Int,
    val qualityType: QualityType,
    val lockedResolutions: Set<Pair<Int, Int>?>
) : MediaItem(name)
