/*
 * Maps a PlayOptions constant to its name and back; unknown names make valueOf throw.
 */
package com.ixdezo.android.domain.model.asset.event

import com.ixdezo.android.domain.model.asset.PlayOptions

class PlayOptionConverter {

    fun fromType(type: PlayOptions): String {
        return type.name
    }

    fun toType(data: String): PlayOptions {
        return PlayOptions.valueOf(data)
    }
}
