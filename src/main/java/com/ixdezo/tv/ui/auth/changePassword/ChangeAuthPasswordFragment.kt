/*
 * Puts the change-password Compose screen inside a fragment. The fragment builds a ComposeView and
 * hands the screen its view model plus two callbacks made from the fragment itself. It then
 * watches the view model's result flow. An error result opens a dialog, and a retry answer from
 * that dialog comes back through onDialogResult to run the request again. A success result passes
 * a notification toast to the navigator and then leaves the screen.
 */
package com.ixdezo.tv.ui.auth.changePassword

import java.lang.Runnable as ActionCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import ui.auth.AnalyticDialogFragment
import ui.auth.InjectedFragmentBase
import ui.auth.ChangePasswordFragmentAction
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
import com.ixdezo.tv.base.ActionResult
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.util.extension.observeFlowCreatedScoped
import dialogresult.DialogResultListener
import javax.inject.Inject
import app.tv.navigation.NavigationController
import events.ToastEvent

class ChangeAuthPasswordFragment : InjectedFragmentBase(), DialogResultListener, ActionCallback {

    /**
     * Scoped to this fragment by viewModels(), so the Compose screen and the result observer below
     * share one instance.
     */
    internal val viewModelDelegate: ChangeAuthPasswordViewModel by viewModels()

    @Inject
    lateinit var mainNavigator: NavigationController

    @Inject
    lateinit var homeContentNavigation: HomeContentNavigation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // The screen stands over the area, past the pinned menu's column.
        composeView.setPaddingRelative(resources.getDimensionPixelSize(R.dimen.menuPinnedWidth), 0, 0, 0)
        composeView.setContent {
            // The first action becomes the screen's back callback and the second its
            // forgot-password callback, by their position in the call.
            ChangeAuthPasswordScreen(
                ChangePasswordFragmentAction(this, 0), ChangePasswordFragmentAction(this, 1), viewModelDelegate
            )
        }
        return composeView
    }

    override fun run(): Unit = TODO("Not yet implemented")

    override fun onDialogResult(action: String, data: Bundle) {
        // Any other action string coming from a dialog is ignored.
        if (action == "action_retry_request") {
            viewModelDelegate.retryRequest()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewLifecycleOwner is passed in, so collection is tied to the view's lifecycle rather
        // than to the fragment's.
        viewModelDelegate
            .resultStateFlow
            .observeFlowCreatedScoped(viewLifecycleOwner, ::observeResultState)
    }

    private fun observeResultState(state: ActionResult) {
        // On success the toast is handed to the navigator first, and the back press then pops this
        // screen; any state other than Error and Success changes nothing.
        when (state) {
            is ActionResult.Error -> {
                // The dialog reports back to this fragment, so a retry it sends lands in
                // onDialogResult.
                AnalyticDialogFragment().also {
                    it.resultListener = this
                }.show(childFragmentManager)
            }

            is ActionResult.Success ->
                mainNavigator.openDetails(
                    ToastEvent(
                        ToastNavigationData(
                            toastText = getString(R.string.change_auth_password_success_tips_text),
                            toastType = ToastType.NotificationType
                        )
                    )
                ).also { requireActivity().onBackPressedDispatcher.onBackPressed() }

            else -> Unit
        }
    }
}
