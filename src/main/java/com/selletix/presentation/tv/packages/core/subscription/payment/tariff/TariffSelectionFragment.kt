/*
 * Hosts the tariff selection screen. It feeds the view model's state into TariffContent and sends
 * UI events back to the view model. Once the view exists, it also collects the view model's nav
 * intents, so navigation posted there runs here.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.tariff

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selletix.presentation.tv.core.api.navigation.collectNavIntents
import dagger.hilt.android.AndroidEntryPoint
import tariff.ui.HiltFragmentBaseWithLock
import javax.inject.Inject
import lifecycle.FragmentLifecycleLogger as SubscriptionRepository

@AndroidEntryPoint
internal class TariffSelectionFragment : HiltFragmentBaseWithLock() {

    /**
     * Scoped to this fragment and created on first access; the fragment's arguments fill its
     * SavedStateHandle, which must hold product and asset_data.
     */
    private val viewModel: TariffSelectionViewModel by viewModels()

    @Inject
    override lateinit var fragmentLifecycleLogger: SubscriptionRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectNavIntents(viewModel)
    }
    @Composable
    override fun ProvidedContent() {
        // Recomposes on each new state; collection pauses while the lifecycle is below STARTED.
        val state = viewModel.uiState.collectAsStateWithLifecycle().value
        // The callbacks are remembered per fragment so recomposition does not create new lambdas;
        // back goes to the activity's back handling, which the purchase flow host takes.
        TariffContent(
            state = state,
            onEvent = viewModel::sendEvent,
            onPrimaryAction = remember(this) { { requireActivity().onBackPressedDispatcher.onBackPressed() } },
        )
    }
}
