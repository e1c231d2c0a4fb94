/*
 * Hosts the package list screen. After the view is created it hands the view model to
 * collectNavIntents, and its Compose content renders the view model's UI state inside a
 * ScreenScaffold, sending screen events back through sendEvent.
 */
package com.selletix.presentation.tv.packages.core.subscription.list

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selletix.presentation.tv.core.api.navigation.collectNavIntents
import app.base.fragment.HiltFragmentBase
import lifecycle.FragmentLifecycleLogger as SubscriptionRepository
import scaffold.ScreenScaffold

class PackageListFragment : HiltFragmentBase() {

    /**
     * Because it is lateinit, reading it through getLogger before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var fragmentLifecycleLogger: SubscriptionRepository

    private val viewModel: PackageListViewModel by viewModels()

    fun getLogger(): SubscriptionRepository {
        return fragmentLifecycleLogger
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectNavIntents(viewModel)
    }

    @Composable
    override fun ProvidedContent() {
        // Collection is tied to the composition's lifecycle owner, so state updates are gathered
        // only while that owner is at least STARTED.
        val screenState by viewModel.uiState.collectAsStateWithLifecycle()

        ScreenScaffold {
            PackageListScreen(
                state = screenState,
                onEvent = viewModel::sendEvent,
            )
        }
    }
}
