/*
 * Handles one kind of search view-model output, fixed by the type given at construction. Type 0
 * casts the value to a `Failure` and shows it as an error toast. Type 1 loads a result list into
 * the filter adapter. Any other type turns the live-playback events posted by `SearchItemListener`
 * into navigation and ignores other values.
 */
package app.ui.hilt

import androidx.leanback.widget.DiffCallback
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.tv.ui.search.SearchFragment
import kotlin.jvm.functions.Function1
import app.playback3.OpenLivePlayback
import app.live.RestoreLivePlayback
import live.playback.LivePlaybackData

class SearchResultCallback(val fragment: SearchFragment, val type: Int): Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when(type){
            0-> {
                val failure = data as Failure
                fragment.errorToastPresenter.showError(fragment.requireContext(), failure)
            }
            1-> {
                val resultList = data as List<*>
                // The diff callback comes from `orbSpeechRecognizer.value`. The cast throws
                // `ClassCastException` if that value is not a `DiffCallback`.
                fragment.filterAdapter.setItems(resultList, fragment.orbSpeechRecognizer.value as DiffCallback<*>)
            }
            else->{
                with(fragment) {
                    when (data) {
                        is OpenLivePlayback -> {
                            // The channel opens with a null second field and an empty third field,
                            // tagged with the Search play origin.
                            navigator.playLiveChannel(
                                LivePlaybackData(
                                    data.channelId,
                                    null,
                                    ""
                                ),
                                PlayEventOrigin.Outside.Search,
                                null
                            )
                        }

                        is RestoreLivePlayback -> {
                            // The restore intent built in `SearchItemListener` is handed unchanged
                            // to the auth-type chooser, using the Home login type.
                            navigator.showChooseAuthType(
                                loginType = LoginNavigatorType.Home,
                                intent = data.intent
                            )
                        }

                    }
                }
            }
        }
    }
}
