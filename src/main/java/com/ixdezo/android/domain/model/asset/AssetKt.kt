/*
 * Adds a shorthand check for whether an asset type is EPISODE.
 */
@file:JvmName("AssetKt")

package com.ixdezo.android.domain.model.asset

fun Asset.AssetType.isEpisode() = this == Asset.AssetType.EPISODE
