/*
 * Builds the Compose UI for entering a mobile number. The screen composable reads view model
 * state, sets up focus and auth events, and passes state and callbacks to a stateless layout with
 * a back button and the form. Form events go to the view model's onEvent, and new state returns
 * through the collected flow. When the state holds a popup, it is shown in a dialog: its click
 * goes through MobileNumberActions and its dismiss goes to the view model.
 */
@file:JvmName("MobileNumberFragmentKt")

package com.ixdezo.tv.ui.auth.login.fragment.mobile_number

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.compose.CollectAuthEvents
import components.BackButton
import otpstate.OtpPopupData as LoginPopup
import app.auth.mobile.MobileNumberState

@Composable
internal fun EnterMobileNumberScreen(onBackClick: () -> Unit, viewModel: MobileNumberViewModel) {
    // Reading the value here means each state change recomposes the screen, and collection pauses
    // while the lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val mobileTextFieldRequester = remember { FocusRequester() }
    val backBtnRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The lambda hides the soft keyboard, if a controller is present, and frees focus from the
    // mobile text field.
    CollectAuthEvents(viewModel.eventsFlow, {
        keyboardController?.hide()
        mobileTextFieldRequester.freeFocus()
    }, keyboardController)
    // Keyed on Unit, so focus is requested once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        mobileTextFieldRequester.requestFocus()
    }
    EnterMobileNumberContent(
        state = state,
        onBackClick = onBackClick,
        mobileTextFieldRequester = mobileTextFieldRequester,
        backBtnRequester = backBtnRequester,
        onViewModelEvent = { viewModel.onEvent(it) },
    )
    val popup = state.popup
    if (popup != null) {
        // A new MobileNumberActions is built on each recomposition with the current popup, so a
        // click acts on the popup being shown.
        MobileNumberPopup(
            popup = popup,
            onClick = MobileNumberActions(viewModel = viewModel, payload = popup, type = 0),
            onDismiss = viewModel::dismissPopup,
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EnterMobileNumberContent(
    state: MobileNumberState,
    onBackClick: () -> Unit,
    mobileTextFieldRequester: FocusRequester,
    backBtnRequester: FocusRequester,
    onViewModelEvent: (MobileNumberEvent) -> Unit,
) {
    // testTagsAsResourceId exposes test tags as resource ids to UI Automator.
    ConstraintLayout(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxSize()
            .background(colorResource(R.color.app_background_color)),
    ) {
        // The back button is pinned to the parent's top-start corner, and the form is centred in
        // the parent.
        val (backButton, form) = createRefs()
        BackButton(
            onClick = onBackClick,
            modifier = Modifier
                .focusRequester(backBtnRequester)
                .constrainAs(backButton) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
        )
        MobileNumberForm(
            state = state,
            mobileTextFieldRequester = mobileTextFieldRequester,
            onViewModelEvent = onViewModelEvent,
            modifier = Modifier.constrainAs(form) { centerTo(parent) },
        )
    }
}

@Composable
fun MobileNumberPopup(popup: LoginPopup, onClick: () -> Unit, onDismiss: () -> Unit) {
    // Back press and taps outside do not dismiss the dialog, so the user has to respond through
    // the popup content.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        LoginPopupContent(popup = popup, onClick = onClick, onDismiss = onDismiss)
    }
}
