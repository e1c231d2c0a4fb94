/*
 * Decides, as focus moves along a channel row, whether to page in more of that row's channels, and
 * pushes the outcome to the view model's contentFlow as ChannelRowUpdate values. The view model's
 * isValidationIdle flag works as a single-entry gate: it is cleared on entry and set back on every
 * exit path. The group is looked up, added to the paging cache, and its controller is checked
 * against the new position. Only a page load that reports true leads on to a loading placeholder,
 * a channel request and a final row update.
 */
package com.ixdezo.tv.ui.main.gallery

import androidx.lifecycle.viewModelScope

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelPreviewViewType

import app.channel3.ChannelRowUpdate
import schedulers.AppSchedulers

import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class ChangePositionHandler(
    private val fragment: OnlineTvFragment
) {

    // Starts loading more channels for the row when the position gets close to its loaded end
    public fun onChangePositionInsideRow(
        position: Int,
        prefetchOffset: Int,
        contentGroupId: String,
    ) {
        val viewModel = fragment.viewModel
        // A call that arrives while an earlier one is still running is dropped, not queued, so the
        // position it carried is never checked.
        if (!viewModel.isValidationIdle) return
        viewModel.isValidationIdle = false

        // blockingGet below blocks its thread, so the whole check runs on the IO dispatcher
        // instead of the caller's thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val contentGroup = try {
                viewModel.getContentGroupsInteractor
                    .findContentGroup(contentGroupId)
                    .subscribeOn(AppSchedulers.background)
                    .blockingGet()
            } catch (e: Throwable) {
                // A failed lookup is treated like a missing group: the gate reopens and nothing is
                // emitted.
                null
            }
            if (contentGroup == null) {
                viewModel.isValidationIdle = true
                return@launch
            }

            viewModel.getContentGroupsInteractor.channelsRepository.pagingCache.addGroup(contentGroup)
            val controller = viewModel.getContentGroupsInteractor.channelsRepository.pagingCache.entries[contentGroup]
            // The same position twice in a row never loads again. Example: with 20 channels loaded
            // and prefetchOffset 5, positions 15 and up call loadNext while 14 does not. A null
            // controller makes ch null, which ends the same way as false.
            val ch = if (controller?.lastPosition != position) {
                controller?.lastPosition = position
                controller?.run {
                    if (position >= paginator.pageInfo().loadedCount - prefetchOffset) {
                        paginator.loadNext()
                    } else {
                        false
                    }
                }
            } else {
                false
            }
            if (ch != true) {
                viewModel.isValidationIdle = true
                return@launch
            }

            // The row shows a loading placeholder before the channel request starts.
            viewModel.contentFlow.emit(
                ChannelRowUpdate(
                    contentGroupId,
                    listOf(
                        ChannelBasePreview.ChannelLoadingPreview()
                    )
                )
            )

            val contentGroupList = listOf(contentGroup)
            val observer = viewModel.getContentGroupsInteractor.channelsRepository.loadChannels(contentGroupList, !viewModel.isSecurityModeEnabled()).subscribeBy(
                onError = { error ->
                    viewModel.viewModelScope.launch {
                        contentGroupList.forEach {
                            viewModel.contentFlow.emit(
                                ChannelRowUpdate(
                                    it.uuid,
                                    listOf(
                                        ChannelBasePreview.ChannelLoadingPreview()
                                    )
                                )
                            )
                        }
                    }.apply {
                        // apply runs as soon as launch returns, so the gate reopens and the error
                        // is handled without waiting for the placeholder emissions.
                        viewModel.isValidationIdle = true
                        viewModel.handleError(error)
                    }
                },
                onSuccess = { channelsMap ->
                    viewModel.viewModelScope.launch {
                        // contentGroupList holds only the one group, so each loop emits at most
                        // one update.
                        contentGroupList.forEach { topic ->
                            val channels = (channelsMap[topic] ?: emptyList())
                                .filterIsInstance<ChannelBasePreview.ChannelPreview>()
                                .also { channels ->
                                    channels.onEach {
                                        it.previewType = ChannelPreviewViewType.ONLINE_TV
                                    }
                                }

                            // A group whose result has no ChannelPreview gets a loading
                            // placeholder instead of an empty row.
                            viewModel.contentFlow.emit(
                                ChannelRowUpdate(
                                    topic.uuid,
                                    channels.ifEmpty {
                                        listOf(
                                            ChannelBasePreview.ChannelLoadingPreview()
                                        )
                                    }
                                )
                            )
                        }
                    }
                    viewModel.isValidationIdle = true
                }
            )
            // Keeping the subscription in the view model's disposables ties its lifetime to
            // theirs.
            viewModel.disposables.add(observer)
        }
    }
}
