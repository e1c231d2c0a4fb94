/*
 * Composable content for the more-info screen. Kind 0 wraps a kind 1 instance in
 * HiltStoreOwners.Provide. Kind 1 reads the fragment's view-model uiState and, for both data and
 * error states, passes their assetMoreInfoModel and the view model's events to renderMoreInfo. The
 * initial state draws nothing.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdezo.tv.ui.details.assetDetails.more_info.AssetMoreInfoFragment
import com.ixdezo.tv.ui.details.assetDetails.more_info.AssetMoreInfoState
import ph0.HiltStoreOwners

class MoreInfoContentLambda(
    val fragment: AssetMoreInfoFragment,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        when(kind) {
            0 -> {
                HiltStoreOwners.Provide {
                    // A fresh kind 1 instance is created and invoked at once on each composition
                    // of this block.
                    MoreInfoContentLambda(fragment, 1)()
                }
            }
            else -> {
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // STARTED and recomposes on each new state.
                when(val value = fragment.viewModel.uiState.collectAsStateWithLifecycle().value) {
                    is AssetMoreInfoState.DataState -> {
                        fragment.renderMoreInfo(
                            value.assetMoreInfoModel,
                            fragment.viewModel.events
                        )
                    }
                    is AssetMoreInfoState.ErrorState -> {
                        fragment.renderMoreInfo(
                            value.assetMoreInfoModel,
                            fragment.viewModel.events
                        )
                    }
                    AssetMoreInfoState.InitialState -> Unit
                }
            }
        }
    }
}
