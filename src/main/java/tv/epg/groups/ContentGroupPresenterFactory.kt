/*
 * Picks the focus target when a key or focus direction leaves a view of the content-group list,
 * and returns it wrapped. Up keeps focus in the list only while the selection sits below the first
 * content group, and otherwise sends it to the host's back button. Left always targets the back
 * button. Right asks the host to focus channels for the selected group and marks the adapter's
 * background, while keeping the current view. Other directions keep the current view.
 */
package tv.epg.groups

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.state4.SimpleHolder as AppRestarter
import app.state5.HolderFactory
import app.state5.ViewHolderWrapper
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BackgroundSelectedState
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.RequestChannelFocusData
import com.selletix.presentation.tv.playback.ui.live.epg.grid.group.EPGContentGroupsFragment

class ContentGroupPresenterFactory(val fragment: EPGContentGroupsFragment): HolderFactory {

    override fun create(keyCode: Int, view: View): AppRestarter {
        return when (keyCode) {
            View.FOCUS_UP -> {
                with(fragment) {
                    // Focus stays in the list only while the selection is below the first content group.
                    val currentIndex = contentGroupAdapter.selectedPosition
                    // A list with no group gives -1, which fails the check and sends focus up to
                    // the back button. For [header, group, group], a selection at 2 stays because
                    // 2 > 1, and a selection at 1 goes to the back button.
                    val firstGroupIndex = contentGroupAdapter.currentList.indexOfFirst { it is ContentGroupPreview }
                    if (currentIndex != null && firstGroupIndex >= 0 && currentIndex > firstGroupIndex) {
                        return ViewHolderWrapper(view)
                    } else {

                        // With no callback host, the wrapper receives null.
                        val buttonBack: AppCompatImageView? = getCallbackHost()?.backButton
                        return ViewHolderWrapper(buttonBack)
                    }
                }
            }
            View.FOCUS_LEFT -> {
                val buttonBack: AppCompatImageView? = fragment.getCallbackHost()?.backButton
                return ViewHolderWrapper(buttonBack)
            }
            View.FOCUS_RIGHT -> {
                with(fragment) {
                    val hasSelection: Boolean = contentGroupAdapter.selectedPosition != null
                    if (hasSelection) {
                        val selectedPosition = contentGroupAdapter.selectedPosition
                        if (selectedPosition != null) {
                            // An item that is not a ContentGroupPreview, or a missing host, makes
                            // no channel request.
                            contentGroupAdapter.currentList[selectedPosition]
                                .takeIf { it is ContentGroupPreview }
                                ?.let { it as ContentGroupPreview }
                                ?.let { contentGroupPreview ->
                                    getCallbackHost()?.let {
                                        val selectedContentGroupId = contentGroupPreview.uuid
                                        // This passes both the group under the selection and the
                                        // view model's selectedContentGroupId.
                                        val requestChannelFocusData = RequestChannelFocusData(selectedContentGroupId, viewModel.selectedContentGroupId)
                                        it.requestChannelFocus(requestChannelFocusData)
                                    }
                                }
                        }
                        // This runs whenever there is a selection, even when no channel request
                        // was made.
                        contentGroupAdapter.setBackgroundState(BackgroundSelectedState.LastFocusState)
                    }
                    return ViewHolderWrapper(view)
                }
            }


            else -> ViewHolderWrapper(view)
        }
    }
}
