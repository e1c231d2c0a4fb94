/*
 * Runs one of several channel-grid steps of the EPG view model as a single function object, with
 * the constructor's branch number choosing the step. Branch 0 merges a loaded page into a
 * CheckMarkerResponse, branches 1 and 2 turn a top or bottom response into the next loadChannels
 * request, and branches 3 and 6 work out a channel position. Branches 4, 5 and the fallback post
 * results to the view model's live values. All branches share the view model's state: branch 3
 * reads pendingObserver and isLoading, and branch 6 reads and clears initialLoad.
 */
package app.epg.parcel

import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.InsertMode
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.CheckMarkerResponse
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsRequestDataHolder
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsViewModel
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.LoadNewChannelResponse
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.PositionToScroll
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.RequestChannelFocusFocus
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.ResponseAdapterItem
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.ScrollToPositionRequest
import com.ixdezo.android.domain.feature.live.LoadingMarker
import app.channel.events.ChannelMappingEnd

/**
 * Callbacks of [EPGChannelsViewModel]; [branch] selects which one this instance runs.
 */
internal class EpgChannelsCallback(private val viewModel: EPGChannelsViewModel, private val branch: Int) :
    Function1<Any?, Any?> {
    /**
     * The argument's expected type depends on the branch, and a mismatched argument makes the cast
     * throw. Side-effect branches return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // Any branch value other than 0 to 6 falls through to the final case.
        return when (branch) {
            0 -> {
                val item = p1 as ResponseAdapterItem
                CheckMarkerResponse(
                    adapterList = when (item.loadingMarker) {
                        LoadingMarker.TOP_LOADING -> {
                            // Top paging merges the new response into the current adapter items
                            // with InsertMode.TOP.
                            viewModel.mergeChannelPage(
                                item.adapterItems as List<EpgBasePreview.ChannelBasePreview>,
                                item.responseItemData as List<EpgBasePreview.ChannelBasePreview>,
                                item,
                                InsertMode.TOP
                            )
                        }

                        // Bottom paging is the same merge with InsertMode.BOTTOM.
                        LoadingMarker.BOTTOM_LOADING -> {
                            viewModel.mergeChannelPage(
                                item.adapterItems as List<EpgBasePreview.ChannelBasePreview>,
                                item.responseItemData as List<EpgBasePreview.ChannelBasePreview>,
                                item,
                                InsertMode.BOTTOM
                            )
                        }

                        // A content-group jump uses the response alone as the base list, with
                        // nothing to insert. It is the only marker that sets needScrollToPosition.
                        LoadingMarker.BY_CONTENT_GROUP -> {
                            viewModel.mergeChannelPage(item.responseItemData as List<EpgBasePreview.ChannelBasePreview>, emptyList(), item, InsertMode.NONE)
                        }

                        // The top content group is passed through unchanged, without a merge.
                        LoadingMarker.BY_TOP_CONTENT_GROUP -> {
                            item.responseItemData
                        }
                    },
                    needScrollToPosition = item.loadingMarker == LoadingMarker.BY_CONTENT_GROUP,
                    responseAdapterItem = item
                )
            }

            1 -> {
                // A null response or the other subclass does nothing and yields Unit.
                val response = p1 as LoadNewChannelResponse?
                if (response is LoadNewChannelResponse.TopChannelResponse) {
                    val list =
                        response.contentGroupList ?: return Unit
                    val uuid = response.lastVisibleContentGroupId

                    // The index is only an existence check. An id not in the list gives -1, and no
                    // top page is requested.
                    val index =
                        list.indexOfFirst {
                            it.uuid == uuid
                        }

                    if (index >= 0) {
                        // The current adapter list travels with the request so that branch 0 can
                        // later merge the new page above it.
                        viewModel.loadChannels(
                            EPGChannelsRequestDataHolder(
                                contentGroupList = list,
                                selectedContentGroupId = uuid,
                                loadingMarker = LoadingMarker.TOP_LOADING,
                                adapterItems = response.adapterList
                            )
                        )
                    }
                }
                Unit
            }

            2 -> {
                val response = p1 as LoadNewChannelResponse?
                if (response is LoadNewChannelResponse.BottomChannelResponse) {
                    // Unlike the top case, no check is made that the last visible group is in the
                    // list. Only a null list stops the request.
                    viewModel.loadChannels(
                        EPGChannelsRequestDataHolder(
                            contentGroupList = response.contentGroupList ?: return Unit,
                            selectedContentGroupId = response.lastVisibleContentGroupId,
                            loadingMarker = LoadingMarker.BOTTOM_LOADING,
                            adapterItems = response.adapterList
                        )
                    )
                }
                Unit
            }

            3 -> {
                val item = p1 as RequestChannelFocusFocus
                val contentGroupId = item.contentGroupId
                val channelsList = item.adapterList
                val loadObserver = viewModel.pendingObserver
                // The && binds tighter than ||: an undisposed pending observer, or isLoading equal
                // to true, rejects the focus request. A null isLoading counts as not loading.
                if (loadObserver != null && !loadObserver.isDisposed || viewModel.isLoading.value == true) {
                    throw Exception("channels is loading")
                }
                val channelId = item.channelId
                // With a channel id, the result is the first channel or favorite placeholder
                // matching both the id and the group, or -1 if none match.
                if (channelId != null) {
                    // position of the requested channel inside its content group
                    channelsList.indexOfFirst {
                        (it is EpgBasePreview.ChannelBasePreview.ChannelPreview ||
                            it is EpgBasePreview.ChannelBasePreview.FavoritePlugPreview) &&
                            it.uuid == channelId &&
                            it.contentGroupId == contentGroupId
                    }
                } else {
                    viewModel.findChannelPosition(contentGroupId, channelsList)
                }
            }

            4 -> {
                // postValue may be called off the main thread. Observers get the value later on
                // the main thread.
                viewModel.errorLive.postValue(p1 as Int?)
            }

            5 -> {
                // A null response is still posted. The trace event fires first, and only if
                // epgTrace returns an object.
                val item = p1 as CheckMarkerResponse?
                viewModel.rowPosition.epgTrace()?.onEvent(ChannelMappingEnd.INSTANCE)
                viewModel.scrollToChannelLive.postValue(item)
            }

            6 -> {
                val item = p1 as ScrollToPositionRequest
                val channelsList = item.epgChannelAdapterList
                // The flag is read, then cleared, so only the first scroll after it is set is
                // reported as initial.
                val isInitialScroll = viewModel.initialLoad
                if (isInitialScroll) {
                    viewModel.initialLoad = false
                }
                // getOrNull and the safe cast let a -1 or out-of-range position, or a non-channel
                // item, yield a null channel.
                val position = viewModel.findChannelPosition(item.responseAdapterItem.focusedContentGroupId, channelsList)
                PositionToScroll(
                    position,
                    isInitialScroll,
                    channelsList.getOrNull(position) as? EpgBasePreview.ChannelBasePreview.ChannelPreview
                )
            }

            else -> {
                // setValue, unlike postValue, must be called on the main thread.
                viewModel.channelsLive.setValue(p1 as PositionToScroll?)
            }
        }
    }
}
