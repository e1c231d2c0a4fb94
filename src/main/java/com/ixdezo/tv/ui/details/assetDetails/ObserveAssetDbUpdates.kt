/*
 * Suspends while collecting the current asset's database updates into a DispatchCollector bound to
 * this view model.
 */
package com.ixdezo.tv.ui.details.assetDetails

import app.dispatch5.DispatchCollector

internal suspend fun AssetDetailsViewModel.observeAssetDbUpdates() {
    this.assetDbObserver.observe(this.metaInfo.assetId).collect(DispatchCollector(this, 16))
}
