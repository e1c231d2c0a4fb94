/*
 * Wraps remote session calls for watchlist, likes, crew-related assets, sport events, asset
 * details, purchase suggestions and TV seasons in Rx streams, and passes suggestion storage
 * through to local storage. Most methods return the session's stream unchanged.
 * getSportEventDetails casts the fetched event and writes it to the assets database before
 * emitting it. checkSuggestionsForAsset maps the raw response into orders and keeps only payable
 * ones. Nothing runs until the returned stream is subscribed.
 */
package com.brimetec.data.asset

import androidx.lifecycle.LiveData
import com.lordeLio.dto.assets.SportEventResponse
import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.dto.assets.Vod
import com.lordeLio.dto.assets.mapper.sport.SportEventResponseMapper
import com.lordeLio.dto.purchase.mapper.OrderMapper
import com.ixdezo.android.data.storage.db.asset.AssetsDb
import com.ixdezo.android.domain.model.menu.service.PaymentSystem
import com.ixdezo.android.domain.model.menu.service.SuggestedOrders
import com.brimetec.data.local.LocalStorage
import com.brimetec.data.network.wildfire.WFSession
import io.reactivex.Completable
import io.reactivex.Single as ResultSingle
import com.ixdezo.android.domain.model.menu.service.PurchaseResolverData.Suggestion as SuggestionData
import zk.ConsumableEvent
import zk.SuggestionStore as SuggestionSource

class AssetSourceRepository(
    private val localStorage: LocalStorage,
    private val orderMapper: OrderMapper,
    private val wfSession: WFSession,
    private val assetsDb: AssetsDb,
    private val sportEventResponseMapper: SportEventResponseMapper
) : SuggestionSource {

    fun addToWatchList(assetId: String): Completable {
        return wfSession.addToWatchlist(assetId)
    }

    fun removeFromWatchList(assetId: String): Completable {
        return wfSession.removeFromWatchlist(assetId)
    }

    fun likeAsset(assetId: String): Completable {
        return wfSession.toggleLike(assetId, true)
    }

    fun unlikeAsset(assetId: String): Completable {
        return wfSession.toggleLike(assetId, false)
    }

    fun getCrewRelatedAssets(crewId: String): ResultSingle<List<Vod>> {
        return wfSession.requestCrewRelatedAssets(crewId)
    }

    /**
     * If fetchEvent emits anything other than a SportEventResponse, the cast throws and the Single
     * fails. Saving runs in doOnSuccess, so the database insert finishes before subscribers get
     * the value, and an insert error fails the Single.
     */
    fun getSportEventDetails(assetId: String): ResultSingle<SportEventResponse> {
        return wfSession.fetchEvent(assetId)
            .map { it as SportEventResponse }
            .doOnSuccess { saveSportEvent(it) }
    }

    /**
     * As with sport events, a result that is not a Vod makes the cast fail the Single.
     */
    fun getAssetDetails(assetId: String, assetType: String): ResultSingle<Vod> {
        return wfSession.getAsset(assetId, assetType)
            .map { it as Vod }
    }

    fun checkSuggestionsForAsset(assetId: String): ResultSingle<SuggestedOrders> {
        // Orders whose paymentSystem is NONE are dropped, so a response with only such orders
        // yields SuggestedOrders around an empty list.
        return wfSession.checkSuggestionForAsset(assetId)
            .map { response -> SuggestedOrders(orderMapper.map(response).filter { it.paymentSystem != PaymentSystem.NONE }) }
    }

    fun getTvShowSeason(
        tvShowId: String,
        seasonNumber: Int,
        offset: Int,
        limit: Int
    ): ResultSingle<List<TvEpisode>> {
        return wfSession.fetchTvShowSeason(tvShowId, seasonNumber, offset, limit)
    }

    private fun saveSportEvent(response: SportEventResponse) {
        // The DAO insert takes a list, so the one mapped entity is wrapped in a single-element
        // list.
        assetsDb.eventAssetDao().insert(arrayListOf(sportEventResponseMapper.mapSingle(response)))
    }

    override fun getSuggestionLiveData(): LiveData<ConsumableEvent<SuggestionData>> {
        return localStorage.getSuggestionLiveData()
    }

    override fun saveSuggestion(data: SuggestionData) {
        localStorage.saveSuggestion(data)
    }
}
