/*
 * Holds a list of guide entries together with an optional date, which is null by default.
 */
package com.ixdezo.android.domain.model.live.epg

data class Epg(
        val date: Long? = null,
        val epgItems: List<EpgItem>
)
