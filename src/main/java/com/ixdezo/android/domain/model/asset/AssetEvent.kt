/*
 * Names the actions a user can take on an asset, such as play or watch-list changes.
 */
package com.ixdezo.android.domain.model.asset

enum class AssetEvent {
    PLAY,
    LIKE,
    DISLIKE,
    LIKE_REMOVE,
    WATCH_LIST_ADD,
    WATCH_LIST_REMOVE
}
