/*
 * Mutable holder that pairs an optional asset with an optional watch-list entry.
 */
package com.ixdezo.android.domain.model.asset

class PromotionAsset {
    var asset: Asset? = null
    var watchListEntry: AssetsContentGroups? = null
}
