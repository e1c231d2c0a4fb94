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
import typography.bodyTextStyle
import typography.titleTextStyle
import uistate.ChangeAuthPasswordScreenUiState

/**
 * Left column of the screen: header, title, description, an optional error line and the
 * forgot-password button.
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
                    // Up targets the header itself and right always jumps to the password field,
                    // whatever sits beside it.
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

        // The error line needs an error status and a defined field type, since UNDEFINED has no
        // message to show.
        val fieldType = uiState.oldPassword
        val errorStatus = uiState.hasErrorStatus()
        // With an error status but an UNDEFINED field, nothing is drawn, yet the button below
        // still takes the larger error padding.
        if (errorStatus && fieldType != FieldType.UNDEFINED) {
            ErrorHandlerView(
                Modifier
                    .constrainAs(errorRef) {
                        // Anchored at the same point as the forgot button; the button's padding
                        // keeps the two from overlapping.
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
                .padding(top = if (!uiState.hasErrorStatus()) Spacings.forgotButtonTop else Sizes.forgotButtonTopWithError)
                .focusRequester(forgotFocusRequester)
                .focusProperties {
                    // Down points back at the button itself, so it is the lowest focus stop in
                    // this column.
                    up = headerFocusRequester
                    down = forgotFocusRequester
                    right = passwordFocusRequester
                },
            text = onDemandForgotPasswordBtnText,
            onClick = { onForgotClick() }
        )
    }
}
