/*
 * Shows a TV password-entry screen for a personal-account login and connects it to a view model.
 * PersonalAccountPasswordScreen collects the form state, creates three focus requesters and reacts
 * to the reset-popup flag and to focus events, then passes everything to
 * PersonalAccountPasswordContent. The content places the password field at the centre of a
 * ConstraintLayout and positions the other children from it. Typing goes to onPasswordChange, and
 * both the keyboard Done action and the sign-in box call onSubmitClick.
 */
package com.ixdezo.tv.ui.auth.login.fragment.personal_account.password

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.KeyboardActions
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
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.kyivstar.tv.nonmarket.R
import loginstate.PersonalAccountPasswordState as LoginAction
import kotlinx.coroutines.flow.update
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.ui.compose5.TextInputField
import components.ErrorText
import components.FieldLabel
import inputstate.InputState
import theme.Dimens
import typography.TextColors

/**
 * Stateless layout: every value comes from state and every action leaves through the callbacks, so
 * the caller owns focus and submission.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun PersonalAccountPasswordContent(
    state: LoginAction,
    onBackClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    passwordFocusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
    enterEvent: FocusRequester,
    onPasswordChange: (String) -> Unit,
    onSubmitClick: () -> Unit
) {
    // testTagsAsResourceId exposes test tags as resource ids for UI automation across this whole
    // subtree.
    ConstraintLayout(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxSize()
            .background(colorResource(R.color.app_background_color))
    ) {
        val (backButton, passwordInput, submitButton, forgotPasswordButton) = createRefs()
        // Label and error are chained upward from the field: the error sits above the label, which
        // sits above the input.
        val (label, error) = createRefs()
        // Anchored to the top-start corner; it has no content of its own, only the back click.
        Box(
            modifier = Modifier
                .constrainAs(backButton) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .clickable(onClick = onBackClick)
        )
        FieldLabel(
            text = stringResource(R.string.auth_password_with_dots),
            modifier = Modifier.constrainAs(label) {
                bottom.linkTo(passwordInput.top, margin = Dimens.small)
                start.linkTo(passwordInput.start)
            }
        )
        // The server's 401 (a wrong account or password) is the app's incorrect password message.
        if (state.isError) {
            // Any other input state while isError is true falls back to the generic error title.
            ErrorText(
                text = stringResource(if (state.inputState == InputState.INVALID_CREDENTIALS) R.string.auth_incorrect_password else R.string.error_common_title),
                modifier = Modifier.constrainAs(error) {
                    bottom.linkTo(label.top, margin = Dimens.small)
                    centerHorizontallyTo(parent)
                }
            )
        }
        // Centred in the parent, so it is the anchor the other children are placed from; Done on
        // the keyboard submits just like the sign-in box.
        TextInputField(
            value = state.inputValue,
            onValueChange = onPasswordChange,
            modifier = Modifier
                .constrainAs(passwordInput) { centerTo(parent) }
                .width(Dimens.inputWidth)
                .focusRequester(passwordFocusRequester),
            keyboardActions = KeyboardActions(onDone = { onSubmitClick() }),
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            isError = state.isError,
            isLoading = state.isLoading
        )
        // Its requester is the nextFocusRequester parameter, which the screen fills with its
        // enterEvent, so this box takes both the initial and the event-driven focus.
        Box(
            modifier = Modifier
                .constrainAs(submitButton) {
                    top.linkTo(passwordInput.bottom)
                    centerHorizontallyTo(parent)
                }
                .focusRequester(nextFocusRequester)
                .clickable(onClick = onSubmitClick)
        ) { ActionLabel(stringResource(R.string.auth_signIn)) }
        // Placed below the sign-in box; its requester, the enterEvent parameter, receives the
        // screen's menuPressFocusRequester.
        Box(
            modifier = Modifier
                .constrainAs(forgotPasswordButton) {
                    top.linkTo(submitButton.bottom)
                    centerHorizontallyTo(parent)
                }
                .focusRequester(enterEvent)
                .clickable(onClick = onForgotPasswordClick)
        ) { ActionLabel(stringResource(R.string.forgot_password)) }
    }
}

/**
 * Stateful wrapper: reads the view model, keeps the focus requesters across recompositions with
 * remember, and feeds the stateless content.
 */
@Composable
public fun PersonalAccountPasswordScreen(
    onBackClick: () -> Unit,
    viewModel: PersonalAccountPasswordViewModel,
    onForgotPasswordClick: () -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and the
    // screen recomposes on each new form state.
    val formState: LoginAction = viewModel.formStateReader.collectAsStateWithLifecycle().value
    val nextFocusRequester = remember { FocusRequester() }
    val menuPressFocusRequester = remember { FocusRequester() }
    val enterEvent = remember { FocusRequester() }
    // Runs during composition whenever the form state arrives with resetPasswordErrorPopup set.
    if (formState.resetPasswordErrorPopup) {
        // Clear the flag first, then hide the software keyboard.
        viewModel.stateFlow.update { it.copy(resetPasswordErrorPopup = false) }
        LocalSoftwareKeyboardController.current?.hide()
    }

    // Keyed on Unit, so it runs once when the screen enters composition and focuses the sign-in
    // box.
    LaunchedEffect(Unit) {
        enterEvent.requestFocus()
    }
    LaunchedEffect(Unit) {
        // Collection lasts until the screen leaves composition; each focus event moves focus back
        // to the sign-in box.
        viewModel.focusEvents.collect { enterEvent.requestFocus() }
    }
    // Arguments are positional and the names shift: nextFocusRequester goes to the password field,
    // enterEvent to the sign-in box, and menuPressFocusRequester to the forgot-password box.
    PersonalAccountPasswordContent(
        formState,
        onBackClick,
        onForgotPasswordClick,
        nextFocusRequester,
        enterEvent,
        menuPressFocusRequester,
        viewModel::onPasswordChange,
        { viewModel.onSubmitClick() }
    )
}

/** The text of the screen's submit and forgotten-password boxes. */
@Composable
private fun ActionLabel(text: String) {
    // The padding around the text sets the size of each clickable box.
    Text(text = text, style = TextColors.bodyStyle(), modifier = Modifier.padding(Dimens.small))
}
