/*
 * Crew entry keyed by uuid with optional name, role and image; the movie count and related assets
 * can be reassigned after construction.
 */
package com.ixdezo.android.domain.model.asset.crew

import com.ixdezo.android.domain.model.asset.Asset

data class CrewMember(
    val uuid: String,
    val name: String? = null,
    val role: String? = null,
    val imageUrl: String? = null,
    var numberOfMovies: Int = 0,
    var relatedAssets: List<Asset>? = null
) {
    override fun toString(): String =
        "CrewMember(uuid=$uuid, name=$name, role=$role, imageUrl=$imageUrl," +
            " numberOfMovies=$numberOfMovies, relatedAssets=$relatedAssets)"
}
