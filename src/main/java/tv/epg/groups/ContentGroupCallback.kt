/*
 * Adapts each step of the content-group loading chain into one function object, with kind choosing
 * what the step does with its single argument. Kind 3 is a retry predicate: it counts and logs the
 * error, then allows another attempt only while a connection is available and fewer than three
 * errors have been counted. Kind 4 maps domain content groups into previews and tags the response
 * with the view model's first-load flag, which it clears. Kind 5 stops loading and passes the
 * error on, and any other kind stops loading and publishes the response.
 */
package tv.epg.groups

import app.channel.events.CgMappingEnd
import app.channel.events.CgMappingStart
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.group.ContentGroupResponse
import com.selletix.presentation.tv.playback.ui.live.epg.grid.group.EPGContentGroupsViewModel
import com.ixdezo.android.domain.model.content.ContentGroup
import timber.log.Timber

/**
 * One callback class for the steps of the content-group loading chain; [kind] selects the step.
 */
class ContentGroupCallback(
    val viewModel: EPGContentGroupsViewModel,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(contentGroups: Any?): Any? {
        when (kind) {
            3 -> {
                val error = contentGroups as Throwable
                viewModel.retryCount++
                val tree = Timber.Forest
                // Timber applies a tag to the next log call only, so the error that follows is
                // logged under this tag.
                tree.tag("RETRY_LOG")
                tree.e(error)
                // With a connection available, the first and second counted errors return true;
                // the third makes retryCount 3 and returns false.
                return viewModel.connectionManager.hasAvailableConnection() && viewModel.retryCount < 3
            }
            4 -> {
                val groups = contentGroups as List<ContentGroup>?
                viewModel.rowPosition.epgTrace()?.onEvent(CgMappingStart.INSTANCE)
                // The flag is read before it is cleared, so only the first mapping reports true
                // and every later one reports false.
                val isFirstLoad = viewModel.isFirstLoad
                if (isFirstLoad) {
                    viewModel.isFirstLoad = false
                }
                val previews = groups!!.map { group ->
                    val uuid = group.uuid
                    val name = group.name
                    val size = group.assets.size
                    // Size is the number of assets in the group.
                    EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview(size = size, uuid = uuid, name = name)
                }
                return ContentGroupResponse(ArrayList<android.os.Parcelable>(previews), isFirstLoad)
            }
            5 -> {
                val error = contentGroups as Throwable
                viewModel.mutableIsLoading.value = false
                viewModel.handleError(error)
            }
            else -> {
                val response = contentGroups as ContentGroupResponse
                viewModel.mutableIsLoading.value = false
                viewModel.rowPosition.epgTrace()?.onEvent(CgMappingEnd.INSTANCE)
                // The loading flag and the trace end are set before the response is published.
                viewModel.mutableContentGroups.value = response
            }
        }
        // Kinds 3 and 4 return their own results above; every other kind returns Unit.
        return Unit
    }
}
