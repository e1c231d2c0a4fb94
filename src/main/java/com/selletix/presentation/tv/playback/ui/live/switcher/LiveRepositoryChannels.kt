package com.selletix.presentation.tv.playback.ui.live.switcher

import androidx.room.util.performBlocking
import app.content.request.ContentGroupPaginationChannelList
import app.database.adapter.AssetDaoImpl2
import app.database.adapter.LiveChannelQuery
import app.live.epg2.LiveRepository
import com.ixdezo.android.data.cache.policy.CachePolicy
import channellist.ChannelsCache
import channelsprovider.ContentGroupChannelsProviderDi
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import io.reactivex.Single

/**
 * The groups' live channels for the channel switcher, read through the live repository: a group's
 * page from the content API, and the group's stored channels from the assets database.
 */
class LiveRepositoryChannels(private val liveRepository: LiveRepository) :
    ContentGroupChannelsProviderDi, ChannelsCache {

    override fun getChannels(
        pagination: ContentGroupPaginationChannelList,
        cachePolicy: CachePolicy
    ): Single<Array<LiveChannel?>> =
        liveRepository.contentApi.requestAssetsByContentGroup(pagination.groupId, pagination.offset ?: 0, pagination.limit)
            .map { assets -> select(assets, pagination) }

    override fun getChannels(pagination: ContentGroupPaginationChannelList): Single<Array<LiveChannel?>> =
        Single.fromCallable {
            val db = liveRepository.assetsDb
            performBlocking(db, true, false, LiveChannelQuery(pagination.groupId, db.assetDao() as AssetDaoImpl2, 0))
        }.map { assets -> select(assets, pagination) }

    /** The live channels among the assets, only those with the page's channel number when it asks for one. */
    private fun select(assets: List<Asset>, pagination: ContentGroupPaginationChannelList): Array<LiveChannel?> {
        val channels = assets.filterIsInstance<LiveChannel>()
        val number = pagination.channelNumber
        val selected = if (number == null) channels else channels.filter { it.number == number }
        return selected.toTypedArray<LiveChannel?>()
    }
}
