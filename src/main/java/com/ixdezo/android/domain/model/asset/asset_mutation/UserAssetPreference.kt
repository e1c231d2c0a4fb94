/*
 * Declares two mutable per-user flags: watch-list membership and not-recommended marking.
 */
package com.ixdezo.android.domain.model.asset.asset_mutation

interface UserAssetPreference {
    var isInWatchList: Boolean
    var isNotRecommended: Boolean
}
