package com.ixdezo.tv.player.audiotrack

import assets.AssetDetailsRepository
import channelinfo.VirtualChannelItemInfo
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import rj0.e_2

class GetVirtualInfoProviderTvImpl(private val provider: AssetDetailsRepository) {
    suspend fun getVirtualInfo(assetId: String): VirtualChannelItemInfo? {
        // Any failure, including an empty asset list or a network error, is swallowed here and
        // yields null instead of throwing.
        return runCatching {
            withContext(Dispatchers.IO) {
                // Only the first asset of the response is used; an empty list throws inside the
                // chain and ends in null.
                val item: SelsaLix = provider.api.getAssetDetails(assetId,"vod")
                    .subscribeOn(e_2.c)
                    .map { assetResponse ->
                        assetResponse.assets[0]
                    }
                    .map {
                        provider.getVod(it)
                    }
                    .subscribeOn(e_2.c)
                    .observeOn(e_2.c)
                    .await()
                VirtualChannelItemInfo(item.lastAudioTrackId, item.audioLocalization, item.id)
            }
        }.getOrNull()
    }
}
