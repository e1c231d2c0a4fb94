package com.ixdezo.android.domain.model.asset

/**
 * Both fields are optional, and url can be reassigned after construction.
 */
data class Trailer(
    val imageUrl: String? = null,
    var url: String? = null
) {
    override fun toString() = "Trailer(imageUrl=$imageUrl, url=$url)"
}
