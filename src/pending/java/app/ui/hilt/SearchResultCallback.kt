package app.ui.hilt

// Piece: Import only the FilterListHolder branch uses, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.os.Bundle
*/
import androidx.leanback.widget.DiffCallback
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
// Piece: Import only the FilterListHolder branch uses, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.ui.filters.SourcePoint
*/
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.ixdezo.android.domain.exception.Failure
// Piece: Import only the FilterListHolder branch uses, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.filters.FilterDialog
*/
import com.ixdezo.tv.ui.search.SearchFragment
// Piece: Import only the FilterListHolder branch uses, constructed by no line of the tree; waits in src/pending/java.
/*
 import java.util.ArrayList
*/
import kotlin.jvm.functions.Function1
import app.playback3.OpenLivePlayback
import app.live.RestoreLivePlayback
import live.playback.LivePlaybackData

/**
 * type 0 shows a Failure, type 1 submits a result list, any other type handles navigation events.
 */
class SearchResultCallback(val fragment: SearchFragment, val type: Int): Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when(type){
            0-> {
                val failure = data as Failure
                fragment.errorToastPresenter.showError(fragment.requireContext(), failure)
            }
            1-> {
                val resultList = data as List<*>
                // The speech recognizer value is passed with the list, so the lazy is initialised
                // here.
                fragment.filterAdapter.setItems(resultList, fragment.orbSpeechRecognizer.value as DiffCallback<*>)
            }
            else->{
                with(fragment) {
                    when (data) {
                        is OpenLivePlayback -> {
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
                            navigator.showChooseAuthType(
                                loginType = LoginNavigatorType.Home,
                                intent = data.intent
                            )
                        }

// Piece: The filter-dialog branch (FilterListHolder), constructed by no line of the tree; waits in src/pending/java.
/*
                        is FilterListHolder -> {
                            // The dialog receives the filters as a parcelable list and a Search
                            // source point.
                            FilterDialog().apply {
                                arguments = Bundle().apply {
                                    putParcelableArrayList(
                                        "filter_list",
                                        ArrayList(
                                            data.filters
                                        )
                                    )
                                    putParcelable(
                                        "source_point",
                                        SourcePoint.Search(
                                            "FILTER_RESULT_DIALOG"
                                        )
                                    )
                                }
                                // The dialog keeps the fragment so it can report the selected
                                // filters back.
                                resultListener = this@with
                            }.show(requireActivity().supportFragmentManager)
                        }
*/
                    }
                }
            }
        }
    }
}
