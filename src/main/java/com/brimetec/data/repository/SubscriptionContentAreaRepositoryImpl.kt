/*
 * Fetches subscription content through WFSession as RxJava Singles: product content areas, an
 * area's content groups and paged group assets, each mapped to domain models by the injected
 * mappers. Loading content groups also starts a detached check. When remote config enables it and
 * the response's last request time converts to a different value than the stored day, the check
 * stores that time and asks the session to update the promo.
 */
package com.brimetec.data.repository

import com.lordeLio.dto.content.TVContentGroupResponseAssets
import com.lordeLio.dto.content.mapper.ContentGroupInfoMapper
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.brimetec.data.content.ProductContentAreaMapper
import com.brimetec.data.content.remote.ContentGroupsResponse
import com.brimetec.data.network.wildfire.WFSession
import com.brimetec.data.network.wildfire.mapper.asset.AssetResponseMapper
import com.brimetec.data.provider.superpower.SuperpowerDayProvider
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.brimetec.data.repository.SubscriptionContentAreaRepository
import mapper.mapList

class SubscriptionContentAreaRepositoryImpl(
    private val productContentAreaMapper: ProductContentAreaMapper,
    private val contentGroupResponseMapper: ContentGroupInfoMapper,
    private val assetResponseMapper: AssetResponseMapper,
    private val superpowerDayProvider: SuperpowerDayProvider,
    private val wfSession: WFSession,
    private val remoteConfigFacade: RemoteConfigFacade,
) : SubscriptionContentAreaRepository {

    override fun getProductContentArea(productId: String): Single<List<ContentArea>> {
        return wfSession
            .requestProductContentAreas(productId)
            .map(productContentAreaMapper::mapList)
    }

    override fun getContentAreaGroups(contentAreaId: String): Single<List<ContentGroup>> {
        // doOnSuccess sits before the maps because lastRequestTime lives on ContentGroupsResponse
        // and is gone once only contentGroupList remains.
        return wfSession.getContentGroups(contentAreaId)
            .doOnSuccess(::checkServiceIfNeed)
            .map(ContentGroupsResponse::contentGroupList)
            .map(contentGroupResponseMapper::mapList)
    }

    override fun getAssets(
        groupId: String,
        offset: Int,
        limit: Int
    ): Single<List<Asset>> {
        // offset and limit page the assets. The body is cast to TVContentGroupResponseAssets, so a
        // null or other body type makes the cast throw and the Single fail.
        return wfSession.assets(groupId, offset, limit)
            .map { it.body() as TVContentGroupResponseAssets }
            .map { assetResponseMapper.mapList(it.getAssetList()) }
    }

    // Refreshes the promo in the background when the server reports a new request day.
    private fun checkServiceIfNeed(resp: ContentGroupsResponse) {
        // Runs detached on the computation scheduler, so the content groups reach the caller
        // without waiting for it. The empty error handler keeps a failure here from reaching them.
        Completable.fromAction {
            if (resp.lastRequestTime.isNotEmpty()) {
                val lastRequestDay = WFSession.convertToCustomFormat(resp.lastRequestTime)
                val nowDay =
                    WFSession.convertToCustomFormat(superpowerDayProvider.getOrDefaultSuperpowerRequestDay())

                if (remoteConfigFacade.getAvailablePromoCheckServiceEnabled() && !nowDay.equals(
                        lastRequestDay, ignoreCase = false
                    )
                ) {
                    // The day is saved before updatePromo, so a later response with the same time
                    // no longer passes the check.
                    superpowerDayProvider.saveSuperpowerRequestDay(resp.lastRequestTime)
                    wfSession.updatePromo()
                }
            }
        }.subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .subscribe({}, {})
    }
}
