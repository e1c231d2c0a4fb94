/*
 * Maps a subscriber type string to the domain enum: only the exact string "KIDS" yields KIDS, and
 * every other string, including "ADULT", an empty string or "kids", yields ADULT.
 */
package com.lordeLio.dto.assets.mapper

import com.ixdezo.android.domain.model.asset.Asset
import mapper.SingleMapper

class SubscriberTypeMapper : SingleMapper<String, Asset.SubscriberType> {
    override fun mapSingle(source: String): Asset.SubscriberType {
        return if (source == KIDS) {
            Asset.SubscriberType.KIDS
        } else {
            Asset.SubscriberType.ADULT
        }
    }

    companion object {
        private const val ADULT = "ADULT"
        private const val KIDS = "KIDS"
    }
}
