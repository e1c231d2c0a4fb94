/*
 * Hosts the splash screen: it inflates the binding, observes view-model navigation events for the
 * view's lifetime, then starts the server check. When an error must be shown, showErrorView picks
 * a container by error type, logs a popup view to analytics, animates the loading views and sets
 * Compose content. That content renders either a connection error view or a server error popup.
 * Buttons in that content call back into the view model to retry, or into navigateToDestination.
 * Error type 1 means connection and 2 means server; any other value throws.
 */
package com.ixdezo.tv.ui.splashscreen

import app.analytics2.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.databinding.FragmentSplashBinding as ProgressButtonBinding
import drm.error.ListLinker
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.splash.SplashScreenFragmentBase as BaseFragment
import app.splash.SplashObserver

class SplashFragment : BaseFragment() {
    /**
     * Set in onCreateView; showErrorView reads it, so it must not run before the view is created.
     */
    internal lateinit var layout: ProgressButtonBinding
    val viewModel: SplashViewModel by viewModels()
    /**
     * Holds the first ComposeView given error content; once set, later showErrorView calls return
     * early, so only one error view is shown.
     */
    internal var errorView: ComposeView? = null

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding0 = ProgressButtonBinding.inflate(inflater, container, false)
        layout = binding0
        return binding0.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is registered before checkServer so navigation events it posts reach this
        // fragment; observation stops with the view lifecycle.
        viewModel.navigationEvents.observe(viewLifecycleOwner, SplashObserver(this, 0))
        viewModel.checkServer()
    }

    @Composable
    fun showErrorContent(type: Byte, showProgressBar: Boolean) {
        // Type 1 shows a connection error with retry and a settings shortcut (direction -2); type
        // 2 shows a server error popup; any other type throws IllegalStateException.
        if (type == 1.toByte()) {
            ListLinker.ConnectionErrorView(
                { viewModel.retry() },
                { navigateToDestination(-2) },
                type,
                stringResource(R.string.error_message_no_internet),
                stringResource(R.string.error_splash_connection),
                stringResource(R.string.retry),
                showProgressBar
            )

        } else if (type == 2.toByte()) {
            // Both dismissing the popup and pressing its button retry.
            val buttonText = resources.getString(R.string.popup_server_error_btn)
            val title = resources.getString(R.string.popup_server_error_title)
            val description = resources.getString(R.string.popup_server_error_description)
            app.popup.ErrorPopup.render(
                onDismiss = { viewModel.retry() },
                onButtonClick = { viewModel.retry() },
                title = title,
                message = description,
                buttonText = buttonText,
            )
        } else {
            error("This type ($type) is not supported. Please, use TYPE_CONNECTION or TYPE_SERVER")
        }
    }

    /**
     * Direction codes: 0 continues to MainActivity, passing the current activity's intent along;
     * -1 only shows a toast; -2 opens system settings; any other value throws.
     */
    internal fun navigateToDestination(direction: Int) {
        when (direction) {
            0 -> {
                viewModel.proceedNavigationToMain(requireActivity().intent, Intent(requireContext(), MainActivity::class.java))
            }

            -1 -> {
                Toast.makeText(requireContext(), "Request finish", Toast.LENGTH_LONG).show()
            }

            -2 -> {
                val intent = Intent(Settings.ACTION_SETTINGS).apply {
                    // NO_HISTORY keeps the settings screen out of the back stack once the user
                    // leaves it.
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                }
                startActivity(intent)
            }

            else -> {
                error("Current destination: $direction is not supported!")
            }
        }
    }

    internal fun showErrorView(type: Byte, showProgressBar: Int?) {
        if (errorView != null) {
            return
        }

        // Default error code when none is given
        val progressBarId = if (showProgressBar != null && showProgressBar != -1) {
            showProgressBar
        } else {
            500
        }

        // Connection errors go to errorViewContainer, every other type to the horizontal
        // container.
        val container = layout.run {
            if (type == 1.toByte()) {
                errorViewContainer
            } else {
                horizontalErrorViewContainer
            }
        }

        com.bumptech.glide.c_2.F(layout.rootBackground)
        if (type == 1.toByte()) {
            com.bumptech.glide.c_2.F(layout.errorViewContainer)
        } else {
            com.bumptech.glide.c_2.F(layout.horizontalErrorViewContainer)
        }

        when {
            type == 2.toByte() -> {
                progressBarId.toString()
            }

            type == 1.toByte() -> {
                "No internet connection"
            }

            else -> null
        }?.let { errorText ->
            analyticsManager.logPopupView(
                AnalyticDialogModel(
                    AnalyticDialogType.GeneralDialog,
                    SplashFragment::class.simpleName,
                    errorText
                )
            )
        }

        // Animates the progress bar and loading views over 250 ms on the next layout change under
        // the root.
        val transition = androidx.transition.AutoTransition().apply {
            interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            duration = 250L
            addTarget(layout.splashProgressBar)
            addTarget(layout.splashLoading)
        }
        TransitionManager.beginDelayedTransition(layout.root, transition)
        // Set before setContent so the composed error view starts with its progress flag true;
        // showErrorContent recomposes whenever errorShown changes.
        viewModel.errorShown.value = true
        // The chosen container is used as the ComposeView host for the error content.
        val composeView = container as ComposeView
        composeView.setContent {
            showErrorContent(type, viewModel.errorShown.collectAsState().value)
        }

        errorView = composeView
    }
}
