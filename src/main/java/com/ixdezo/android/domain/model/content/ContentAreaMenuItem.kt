/*
 * Menu entry model whose kind comes from a closed set, parsed from strings.
 */
package com.ixdezo.android.domain.model.content

data class ContentAreaMenuItem(
    val type: Type,
    val label: String,
    val contentAreaId: String? = null
) {
    enum class Type {
        M_LANDING_PAGE,
        MOVIES,
        SERIES,
        LIVE_CHANNELS,
        LIVE_KIDS,
        MyVideo,
        OTHER
    }

    companion object {
        /**
         * valueOf needs the exact constant name, so an unknown or differently cased string such as
         * "movies" becomes OTHER.
         */
        fun typeOf(type: String): Type = runCatching {
            Type.valueOf(type)
        }.getOrDefault(Type.OTHER)
    }
}
