/*
 * Builds an audio localization from a media source track, using its language code and localized
 * language name.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.play.AudioTrackMediaSource
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import mapper.Mappers as AppHelpers
import mapper.SingleMapper

class AudioTrackResponseMapper : SingleMapper<AudioTrackMediaSource, AudioLocalization> {

    fun mapList(list: List<AudioTrackMediaSource>?): List<AudioLocalization?>? {
        return AppHelpers.mapList(this, list)
    }

    override fun mapSingle(source: AudioTrackMediaSource): AudioLocalization {
        // A null code or name becomes an empty string, so the result always has both values.
        return AudioLocalization(source.langCode.orEmpty(), source.localizedLanguage.orEmpty())
    }
}
