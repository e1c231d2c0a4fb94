/*
 * Converts a network Rating into the same-named domain Rating, keeping only the provider's name
 * and the rating value.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.assets.Rating
import mapper.SingleMapper

class RatingResponseMapper : SingleMapper<Rating, com.ixdezo.android.domain.model.asset.Rating> {
    override fun mapSingle(source: Rating): com.ixdezo.android.domain.model.asset.Rating {
        return source.run {
            com.ixdezo.android.domain.model.asset.Rating(provider.name, value)
        }
    }
}
