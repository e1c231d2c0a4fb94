/*
 * Fetches an asset's details from the repository with the type argument "vod", casts them to Movie
 * and builds a VirtualChannelItemInfo from its audio language code, localized audio track
 * languages and id.
 */
package com.ixdezo.tv.player.audiotrack

import com.brimetec.data.asset.AssetSourceRepository as AssetDetailsRepository
import app.asset2.toAudioLocalizations
import com.lordeLio.dto.assets.Movie
import channelinfo.VirtualChannelItemInfo
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import io.reactivex.schedulers.Schedulers

class GetVirtualInfoProviderTvImpl(private val provider: AssetDetailsRepository) {
    suspend fun getVirtualInfo(assetId: String): VirtualChannelItemInfo? {
        // Any failure, such as a repository error or a ClassCastException when the asset is not a
        // Movie, makes this return null instead of throwing.
        return runCatching {
            withContext(Dispatchers.IO) {
                val item: Movie = provider.getAssetDetails(assetId,"vod")
                    .subscribeOn(Schedulers.io())
                    .map { it as Movie }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .await()
                VirtualChannelItemInfo(item.audioTrackLanguageCode, item.mediaSourceAudioTrackLanguages.toAudioLocalizations(), item.id)
            }
        }.getOrNull()
    }
}
