/*
 * Combines the rating and user preference contracts into one mutable type.
 */
package com.ixdezo.android.domain.model.asset.asset_mutation

interface AssetActionModel : SocialContentRating, UserAssetPreference
