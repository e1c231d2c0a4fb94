/*
 * Turns each trailer stream of a Vod into a Trailer, and all of these trailers share a single
 * preview image URL.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.assets.Vod
import com.ixdezo.android.domain.model.asset.Trailer
import com.ixdezo.android.domain.model.play.enums.StreamType
import mapper.SingleMapper

class TrailerResponseMapper : SingleMapper<Vod, List<Trailer>> {
    private val MEDIUM_16_X_9 = "16_9_M"

    override fun mapSingle(source: Vod): List<Trailer> {
        // Takes the first image of type "16_9_M"; if there is none, every trailer gets a null
        // image URL.
        val trailerImageUrl = source.images.firstOrNull { it.type == MEDIUM_16_X_9 }?.url

        return source.run {
            streams
                .filter { it.type == StreamType.Trailer }
                .map { stream -> Trailer(trailerImageUrl, stream.url) }
        }
    }
}
