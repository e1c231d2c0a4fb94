package com.ixdezo.tv.ui.details.assetDetails

import selsalix.AssetTrailerHolder

/** The loader of the shown asset's details: the grid loader's, over the session and preview mapper. */
internal val AssetDetailsViewModel.assetTrailerHolder: AssetTrailerHolder
    get() = gridDataLoader.assetTrailerHolder
