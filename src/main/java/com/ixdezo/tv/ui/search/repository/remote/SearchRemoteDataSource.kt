package com.ixdezo.tv.ui.search.repository.remote

import app.images.ImageEntityMapper
import com.brimetec.data.network.wildfire.WFSession

/**
 * The search screen's remote source: the session whose predictive-search endpoint the view model
 * queries, and the image mapper that [SearchPredictionMapper] builds each result's images with.
 */
class SearchRemoteDataSource(val session: WFSession) {
    val imageMapper = ImageEntityMapper
}
