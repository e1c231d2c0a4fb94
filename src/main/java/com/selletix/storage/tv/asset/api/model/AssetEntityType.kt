package com.selletix.storage.tv.asset.api.model

/**
 * Kind of a stored asset record; the name is what the asset table keeps, and a stored name that
 * matches none of these reads back as UNKNOWN.
 */
enum class AssetEntityType {
    MOVIE,
    TV_SHOW,
    TV_EPISODE,
    EPISODE,
    SERIES,
    TRAILER,
    CHANNEL,
    LIVE_CHANNEL,
    EVENT,
    SPORT_EVENT,
    SPORT_EVENT_REDIRECT,
    REDIRECT,
    COMPILATION,
    POPULAR_MOVIE,
    POPULAR_VOD,
    UNKNOWN,
}
