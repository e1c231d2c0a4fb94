/*
 * Builds the callback-request screen: a back button, a header whose title embeds the formatted
 * phone number, an error line, a phone input and a call-me-back button. Data flows one way: the
 * screen reads everything from MobileNumberFieldStateUi and sends edits and keyboard actions back
 * out as MobileNumberAction through onViewModelChanged. Clicks go to the two plain callbacks.
 * Focus requesters wire explicit D-pad routes from the back button to the input to the button, and
 * the input takes focus on entry.
 */
package com.ixdezo.tv.base.fragment.callback_fragment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.constraintlayout.compose.ConstraintLayout
import com.kyivstar.tv.nonmarket.R
import components.ActionButton
import components.BackButton
import components.ErrorText
import components.InputLabel
import components.PhoneTextField
import components.ScreenHeader
import theme.Dimens
import dimens.Spacing
import app.ui.util3.formatPhoneNumber
import uistate.MobileNumberAction
import uistate.MobileNumberFieldStateUi
import validation.ValidationSuccess

@Composable
fun SubscriptionCallbackContent(
    mobileNumberFieldStateUi: MobileNumberFieldStateUi,
    onCallMeBackClick: () -> Unit,
    onBackClick: () -> Unit,
    onViewModelChanged: (MobileNumberAction) -> Unit,
) {
    // Each requester is remembered so the same instance survives recomposition; the
    // focusProperties blocks below refer to these instances, so new ones on each pass would break
    // the links.
    val backFocusRequester = remember { FocusRequester() }
    val inputFocusRequester = remember { FocusRequester() }
    val callMeBackFocusRequester = remember { FocusRequester() }
    val bottomFocusRequester = remember { FocusRequester() }

    // The phone number input gets the focus when the screen is shown
    LaunchedEffect(Unit) {
        // The effect runs after the first composition is applied, so the requester is already
        // attached to the text field; the Unit key keeps it from running again on recomposition.
        inputFocusRequester.requestFocus()
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.app_background_color))
    ) {
        // One reference per constrained child; the error text's reference is only used while that
        // text is composed.
        val (backButton, header, inputColumn, errorText) = createRefs()

        BackButton(
            modifier = Modifier
                .constrainAs(backButton) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .padding(start = Dimens.contentStartPadding, top = Spacing.screenTopPadding)
                .focusRequester(backFocusRequester)
                .focusProperties {
                    // Pointing up at itself keeps focus on the back button when up is pressed at
                    // the top edge.
                    up = backFocusRequester
                    down = inputFocusRequester
                },
            onClick = onBackClick,
        )

        val number = mobileNumberFieldStateUi.number
        val validation = mobileNumberFieldStateUi.validation
        // The number is read from state on each recomposition, so the title follows what the user
        // types.
        val title = stringResource(
            R.string.subscription_callback_screen_title,
            formatPhoneNumber(number)
        )
        val subtitle = stringResource(R.string.subscription_callback_screen_subtitle)

        ScreenHeader(
            modifier = Modifier
                .constrainAs(header) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .padding(top = Spacing.screenTopPadding)
                .testTag("AccountNotConnected"),
            title = title,
            subtitle = subtitle,
        )

        // Any validation result other than ValidationSuccess counts as an error. It decides both
        // whether the error text appears and the field's isError flag.
        val isValid = validation is ValidationSuccess
        if (!isValid) {
            // The error text and the input column both hang from the header's bottom, so they
            // share a vertical anchor and are spaced only by their own top paddings.
            ErrorText(
                modifier = Modifier
                    .constrainAs(errorText) {
                        top.linkTo(header.bottom)
                        centerHorizontallyTo(parent)
                    }
                    .padding(top = Spacing.textPadding)
                    .testTag("AuthTextFiledError"),
                text = stringResource(validation.messageResId),
            )
        }

        Column(
            modifier = Modifier
                .width(Dimens.inputWidth)
                .constrainAs(inputColumn) {
                    top.linkTo(header.bottom)
                    centerHorizontallyTo(parent)
                }
                .padding(top = Dimens.inputTopPadding)
        ) {
            InputLabel(
                text = stringResource(R.string.auth_input_mobile_number),
                modifier = Modifier.padding(bottom = Spacing.textPadding),
            )

            PhoneTextField(
                modifier = Modifier
                    .focusRequester(inputFocusRequester)
                    .focusProperties {
                        // Left and right point back at the field itself, so horizontal D-pad
                        // presses stay in the input instead of jumping to a neighbour.
                        up = backFocusRequester
                        down = callMeBackFocusRequester
                        left = inputFocusRequester
                        right = inputFocusRequester
                    },
                value = mobileNumberFieldStateUi.number,
                onValueChange = { onViewModelChanged(MobileNumberAction.NumberChanged(it)) },
                visualTransformation = remember {
                    // The identity transformation shows the raw digits with unchanged cursor
                    // offsets. Formatting appears only in the title. remember avoids building a
                    // new transformation on each pass.
                    VisualTransformation { text -> TransformedText(text, OffsetMapping.Identity) }
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                keyboardActions = KeyboardActions(
                    onAny = { onViewModelChanged(MobileNumberAction.KeyboardAction) }
                ),
                leadingContent = {},
                isError = !isValid,
                enabled = mobileNumberFieldStateUi.isEnabled,
            )

            val callMeBackText = stringResource(R.string.auth_call_me_back)
            ActionButton(
                modifier = Modifier
                    .focusRequester(callMeBackFocusRequester)
                    .focusProperties {
                        // Up returns to the input, and left jumps to the back button. Right points
                        // at the button itself, so focus stays there.
                        up = inputFocusRequester
                        left = backFocusRequester
                        right = callMeBackFocusRequester
                        down = bottomFocusRequester
                    }
                    .padding(top = Spacing.buttonTopPadding)
                    .testTag("RequestCallback"),
                text = callMeBackText,
                onClick = onCallMeBackClick,
            )
        }
    }
}
