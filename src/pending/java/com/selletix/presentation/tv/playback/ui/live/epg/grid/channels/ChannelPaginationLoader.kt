/*
 * Loads another page of channels for the EPG grid when invoked with an index. The mode chosen at
 * construction decides the direction: 0 builds a bottom request from the adapter's current list,
 * and any other value builds a top request. Each request is wrapped in a Single on the io
 * scheduler and passed through gj0.g_2 with a mapper. Its result goes to a LoadResultHandler for
 * the fragment's view model, and the subscription is stored in that view model's disposables.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import channelloading.LoadResultHandler
import channelloading.MapperAdapter
import hoststate.resolveHostState
import io.reactivex.rxkotlin.subscribeBy
import mappers.ChannelMappers
import requestmappers.RequestMappers

class ChannelPaginationLoader(
    val fragment: EPGChannelsFragment,
    val mode: Int
) : Function1<Int, Unit> {
    
    override fun invoke(index: Int) {
        // Mode 0 loads the channels below the visible ones, any other mode loads those above
        when (mode) {
            0 -> {
                val indexSafeValue = index
                var contentGroupId: String?
                val list = fragment.channelsAdapter.currentList
                // findLast takes the id from the last matching entry of the current list.
                contentGroupId = EPGChannelsFragment.findContentGroupId(list::findLast)
                val model = fragment.viewModel
                val list1 = fragment.channelsAdapter.currentList
                val obj = fragment.getCallbackHost()
                // Without a callback host, the bottom request gets null content groups.
                val contentGroups = if (obj != null) resolveHostState(obj).contentGroups else null
                val channelRequest = LoadBottomChannelRequest(list1, indexSafeValue, contentGroupId, contentGroups)
                val scheduler = io.reactivex.schedulers.Schedulers.io()
                val disposable = gj0.g_2(
                    2,
                    io.reactivex.Single.just(channelRequest)
                        .observeOn(scheduler)
                        .subscribeOn(scheduler),
                    MapperAdapter(ChannelMappers(15), 2)
                ).subscribeBy(onSuccess = LoadResultHandler(model, 2))
                // The subscription is held in the view model's disposables rather than dropped.
                model.disposables.add(disposable)
            }
            else -> {
                val indexSafeValue = index
                var contentGroupId: String?
                val list = fragment.channelsAdapter.currentList
                // find takes the id from the first matching entry, the opposite end from the
                // bottom path.
                contentGroupId = EPGChannelsFragment.findContentGroupId(list::find)
                val list1 = fragment.channelsAdapter.currentList
                EPGChannelsFragment.findContentGroupId(list1::find)
                val model1 = fragment.viewModel
                val list2 = fragment.channelsAdapter.currentList
                val obj = fragment.getCallbackHost()
                // Unlike the bottom path, a missing host or null host content groups become an
                // empty list.
                val contentGroups2 = if (obj == null) {
                    listOf()
                } else {
                    resolveHostState(obj).contentGroups ?: listOf()
                }
                val channelRequest2 = LoadTopChannelRequest(list2, indexSafeValue, contentGroupId, contentGroups2)
                val scheduler2 = io.reactivex.schedulers.Schedulers.io()
                val disposable2 = gj0.g_2(
                    2,
                    io.reactivex.Single.just(channelRequest2)
                        .observeOn(scheduler2)
                        .subscribeOn(scheduler2),
                    MapperAdapter(RequestMappers(channelRequest2, 12), 1)
                ).subscribeBy(onSuccess = LoadResultHandler(model1, 1))
                model1.disposables.add(disposable2)
            }
        }
    }
}
