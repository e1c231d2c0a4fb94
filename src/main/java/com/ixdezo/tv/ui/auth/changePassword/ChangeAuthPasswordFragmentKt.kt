/*
 * Draws the change-password screen in Compose: a left part with back navigation, a title, a
 * description, a form error and a forgot-password button, and a right column of three masked
 * password fields. ChangeAuthPasswordScreen reads the view model's state flow, clears its
 * keyboard-close request and focuses the old-password field. It then passes five focus requesters
 * down through PasswordForm, so the left controls and the fields can point D-pad moves at each
 * other. Text edits and the submit action go back to the view model as ChangeAuthPasswordEvent
 * values through one callback.
 */
@file:JvmName("ChangeAuthPasswordFragmentKt")

package com.ixdezo.tv.ui.auth.changePassword

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.res.stringResource
import com.kyivstar.tv.nonmarket.R
import components.ActionButton
import components.ErrorHandlerView
import components.TransitionHeader
import theme.Dimens as Sizes
import theme.Dimens as Spacings
import fields.FieldType
import typography.TextColors.bodyStyle as bodyTextStyle
import typography.TextColors.titleStyle as titleTextStyle
import uistate.ChangeAuthPasswordScreenUiState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.FieldTitle
import components.InputField
import theme.Dimens as FormDimens
import kotlinx.coroutines.flow.update
import app.auth.state.ChangeAuthPasswordState

/**
 * Lays out the header, title, description, an optional error line and the forgot-password button
 * in a ConstraintLayout, each linked to the bottom of an item above it and to the parent's start.
 * PasswordForm calls it with these arguments: the back button's requester as headerFocusRequester,
 * the old-password field's requester as passwordFocusRequester, and the back action as
 * onTransitionEnd. So the header's transition end runs the back action.
 */
@Suppress("FunctionName")
@Composable
private fun DescriptionScreenPart(
    uiState: ChangeAuthPasswordScreenUiState,
    headerFocusRequester: FocusRequester,
    forgotFocusRequester: FocusRequester,
    passwordFocusRequester: FocusRequester,
    onTransitionEnd: () -> Unit,
    onForgotClick: () -> Unit
) {
    ConstraintLayout {
        // errorRef is only given constraints when the error view is composed.
        val (headerRef, titleRef, descriptionRef, errorRef, forgotRef) = createRefs()

        TransitionHeader(
            Modifier
                .constrainAs(headerRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .padding(top = Spacings.headerTop)
                .focusRequester(headerFocusRequester)
                .focusProperties {
                    // Up points at the header itself, so an up press keeps focus here; down goes
                    // to the forgot button and right goes into the old-password field.
                    up = headerFocusRequester
                    down = forgotFocusRequester
                    right = passwordFocusRequester
                },
            onTransitionEnd
        )

        Text(
            modifier = Modifier
                .constrainAs(titleRef) {
                    top.linkTo(headerRef.bottom)
                    start.linkTo(parent.start)
                }
                .padding(top = Sizes.titleTop),
            text = stringResource(R.string.change_auth_password_title),
            style = titleTextStyle(),
            color = colorResource(id = R.color.white200)
        )

        Text(
            modifier = Modifier
                .constrainAs(descriptionRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                }
                .padding(top = Spacings.descriptionTop),
            text = stringResource(R.string.change_auth_password_description),
            style = bodyTextStyle(),
            color = colorResource(id = R.color.gray_300)
        )

        // The old password's field type picks the error text through its errorMessageResId.
        val fieldType = uiState.oldPassword
        val errorStatus = uiState.hasErrorStatus()
        // With an error status but an UNDEFINED field, nothing is drawn, and the button below
        // keeps its normal padding.
        if (errorStatus && fieldType != FieldType.UNDEFINED) {
            ErrorHandlerView(
                Modifier
                    .constrainAs(errorRef) {
                        top.linkTo(descriptionRef.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(top = Spacings.descriptionTop, end = Sizes.errorEnd),
                errorMessage = stringResource(fieldType.errorMessageResId),
                5
            )
        }

        val onDemandForgotPasswordBtnText = stringResource(R.string.change_auth_password_btn_forgot)
        ActionButton(
            modifier = Modifier
                .constrainAs(forgotRef) {
                    top.linkTo(descriptionRef.bottom)
                    start.linkTo(parent.start)
                }
                .width(Sizes.forgotButtonWidth)
                // The button keeps the same anchor, so it needs more room while the error is shown
                .padding(top = if (!(errorStatus && fieldType != FieldType.UNDEFINED)) Spacings.forgotButtonTop else Sizes.forgotButtonTopWithError)
                .focusRequester(forgotFocusRequester)
                .focusProperties {
                    // Down points at this button itself, so it is the bottom stop of the left
                    // column; up returns to the header.
                    up = headerFocusRequester
                    down = forgotFocusRequester
                    right = passwordFocusRequester
                },
            text = onDemandForgotPasswordBtnText,
            onClick = { onForgotClick() }
        )
    }
}

/**
 * Entry composable called by the fragment. The five focus requesters are remembered so they keep
 * their identity across recompositions, which the focusProperties links further down depend on.
 */
@Composable
fun ChangeAuthPasswordScreen(
    onBackClickAction: () -> Unit,
    forgotPasswordClickAction: () -> Unit,
    model: ChangeAuthPasswordViewModel
) {
    // Reading value here makes this function recompose on each new state, including changes to the
    // keyboard flag below.
    val state = model.state.collectAsStateWithLifecycle().value
    val btnBackFocusRequester = remember { FocusRequester() }
    val btnForgotPasswordFocusRequester = remember { FocusRequester() }

    val tvOldPasswordFocusRequester = remember { FocusRequester() }
    val tvNewPasswordFocusRequester = remember { FocusRequester() }
    val tvRepeatPasswordFocusRequester = remember { FocusRequester() }
    // Hide the keyboard once and reset the request in the state
    if (state.needCloseKeyboard) {
        val currentKeyboardController = LocalSoftwareKeyboardController.current
        // model.state is updated with MutableStateFlow.update, so the flag is cleared before hide
        // runs and the next recomposition skips this block. If no keyboard controller is
        // available, the flag is still cleared and nothing is hidden.
        model.state.update { it.copy(needCloseKeyboard = false) }
        currentKeyboardController?.hide()
    }

    // Keyed on Unit, so it runs once when the screen enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        tvOldPasswordFocusRequester.requestFocus()
    }
   // Every event from the fields reaches the view model through this one onViewModelChanged
   // lambda.
   PasswordForm(state, onBackClickAction, forgotPasswordClickAction, btnBackFocusRequester, btnForgotPasswordFocusRequester, tvOldPasswordFocusRequester, tvNewPasswordFocusRequester, tvRepeatPasswordFocusRequester, { model.onViewModelChanged(it) })
}

/**
 * Splits the row's width 3:2 between the description part and the fields. On a 1000 px wide row
 * that gives 600 px and 400 px. Both parts receive the same back, forgot and old-password
 * requesters, so their focus links meet.
 */
@Composable
fun PasswordForm(
    state: ChangeAuthPasswordState,
    onBackClickAction: () -> Unit,
    forgotPasswordClickAction: () -> Unit,
    btnBackFocusRequester: FocusRequester,
    btnForgotPasswordFocusRequester: FocusRequester,
    tvOldPasswordFocusRequester: FocusRequester,
    tvNewPasswordFocusRequester: FocusRequester,
    tvRepeatPasswordFocusRequester: FocusRequester,
    onViewModelChanged: (ChangeAuthPasswordEvent) -> Unit
) {
    Box(
        modifier = Modifier
            .background(colorResource(R.color.black600))
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.black600))
        ) {
            // Passing the wrapped ChangeAuthPasswordScreenUiState selects the private overload
            // above, not the public one that takes the raw state.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(3f)
            ) {
                // The description part shows the title, the description and the form's error.
                DescriptionScreenPart(
                    ChangeAuthPasswordScreenUiState(state),
                    btnBackFocusRequester,
                    btnForgotPasswordFocusRequester,
                    tvOldPasswordFocusRequester,
                    onBackClickAction,
                    forgotPasswordClickAction
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(2f)
            ) {
                PasswordFields(
                    state, btnBackFocusRequester,
                    tvOldPasswordFocusRequester,
                    tvNewPasswordFocusRequester,
                    tvRepeatPasswordFocusRequester,
                    onViewModelChanged
                )
            }
        }
    }
}

/**
 * Stacks a label and a masked password input for the old, new and repeated password. Each field's
 * value comes from the state, and each edit is sent as its own event type. Each field accepts at
 * most 12 characters and shows its own error flag from the state.
 */
@Composable
fun PasswordFields(
    currentState: ChangeAuthPasswordState,
    btnBackFocusRequester: FocusRequester,
    tvOldPasswordFocusRequester: FocusRequester,
    tvNewPasswordFocusRequester: FocusRequester,
    tvRepeatPasswordFocusRequester: FocusRequester,
    onViewModelChanged: (ChangeAuthPasswordEvent) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = FormDimens.paddingStart,
                top = FormDimens.paddingTop,
                end = FormDimens.paddingEnd
            )
    ) {
        Column {
            FieldTitle(
                text = stringResource(R.string.change_auth_password_tv_old_password),
                modifier = Modifier.padding(bottom = Spacings.labelBottom)
            )
            InputField(
                modifier = Modifier
                    .focusRequester(tvOldPasswordFocusRequester)
                    .focusProperties {
                        // Up points back at this field, so it is the top stop; left goes to the
                        // back control and down goes to the new-password field.
                        up = tvOldPasswordFocusRequester
                        left = btnBackFocusRequester
                        down = tvNewPasswordFocusRequester
                    },
                value = currentState.oldPassword,
                onValueChange = { onViewModelChanged(ChangeAuthPasswordEvent.OldPasswordChanged(it)) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                maxLength = 12,
                isError = currentState.hasOldPasswordError
            )

            FieldTitle(
                text = stringResource(R.string.change_auth_password_tv_new_password),
                modifier = Modifier.padding(top = FormDimens.labelTop, bottom = Spacings.labelBottom)
            )
            InputField(
                modifier = Modifier
                    .focusRequester(tvNewPasswordFocusRequester)
                    .focusProperties {
                        // Up and down step to the neighbouring fields; left, as for every field
                        // here, goes to the back control.
                        up = tvOldPasswordFocusRequester
                        left = btnBackFocusRequester
                        down = tvRepeatPasswordFocusRequester
                    },
                value = currentState.newPassword,
                onValueChange = { onViewModelChanged(ChangeAuthPasswordEvent.NewPasswordChanged(it)) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                maxLength = 12,
                isError = currentState.hasNewPasswordError
            )

            FieldTitle(
                text = stringResource(R.string.change_auth_password_tv_repeat_password),
                modifier = Modifier.padding(top = FormDimens.labelTop, bottom = Spacings.labelBottom)
            )
            InputField(
                modifier = Modifier
                    .focusRequester(tvRepeatPasswordFocusRequester)
                    .focusProperties {
                        // Down points back at this field, so the repeat field is the bottom stop
                        // of the column.
                        up = tvNewPasswordFocusRequester
                        left = btnBackFocusRequester
                        down = tvRepeatPasswordFocusRequester
                    },
                value = currentState.repeatedPassword,
                onValueChange = { onViewModelChanged(ChangeAuthPasswordEvent.RepeatPasswordChanged(it)) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                // Every IME action submits the form
                keyboardActions = KeyboardActions(onAny = { onViewModelChanged(ChangeAuthPasswordEvent.Submit) }),
                maxLength = 12,
                isError = currentState.hasRepeatedPasswordError,
                isHintVisible = currentState.isRepeatPasswordHintVisible
            )
        }
    }
}

/**
 * Left part that takes the raw state. It shows a back icon button at the top-left and a
 * forgot-password text button linked below it, inside a full-size ConstraintLayout padded from the
 * start. Both buttons send a right press to the old-password field.
 */
@Composable
fun DescriptionScreenPart(
    state: ChangeAuthPasswordState,
    btnBackFocusRequester: FocusRequester,
    btnForgotPasswordFocusRequester: FocusRequester,
    tvOldPasswordFocusRequester: FocusRequester,
    onBackClickAction: () -> Unit,
    forgotPasswordClickAction: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = Spacings.descriptionStart)
    ) {
        val (backButton, forgotPasswordButton) = createRefs()
        // Its click runs the back action passed in from above.
        IconButton(
            onClick = onBackClickAction,
            modifier = Modifier
                .constrainAs(backButton) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .focusRequester(btnBackFocusRequester)
                .focusProperties { right = tvOldPasswordFocusRequester }
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // Linked to the back button's bottom edge, so it sits directly under that button at the
        // same start.
        TextButton(
            onClick = forgotPasswordClickAction,
            modifier = Modifier
                .constrainAs(forgotPasswordButton) {
                    top.linkTo(backButton.bottom)
                    start.linkTo(parent.start)
                }
                .focusRequester(btnForgotPasswordFocusRequester)
                .focusProperties { right = tvOldPasswordFocusRequester }
        ) {
            Text(text = stringResource(R.string.change_auth_password_btn_forgot_password))
        }
    }
}
