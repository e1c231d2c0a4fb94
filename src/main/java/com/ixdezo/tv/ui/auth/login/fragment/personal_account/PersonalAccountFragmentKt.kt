/*
 * Draws the account-number entry screen and connects it to its view model. PersonalAccountScreen
 * collects state and effects and owns the two focus requesters. It passes the state and a
 * PersonalAccountEventHandler to PersonalAccountContent, which lays out a back area, a title, a
 * label and a text field. Text edits and the keyboard Done action both return as SingletonBase
 * events through that single callback, and the updated state flows back down.
 */
package com.ixdezo.tv.ui.auth.login.fragment.personal_account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.text.input.ImeAction
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.singleton.AlternateSingleton
import app.singleton.SingletonBase
import app.singleton.StringHolder
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.compose.CollectAuthEvents
import androidx.compose.ui.res.stringResource
import app.ui.compose5.TextInputField
import components.FieldLabel
import theme.Dimens
import typography.TextColors
import app.account.state.PersonalAccountState

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun PersonalAccountContent(
    state: PersonalAccountState,
    onBackClick: () -> Unit,
    backBtnRequester: FocusRequester,
    textFieldRequester: FocusRequester,
    onViewModelChanged: (SingletonBase) -> Unit
) {
    // testTagsAsResourceId exposes test tags as resource ids to UI test tooling for this whole
    // subtree.
    ConstraintLayout(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxSize()
            .background(colorResource(id = R.color.app_background_color))
    ) {
        // Four references are created over two calls, one per child; each constrainAs below uses
        // one of them.
        val (backButton, textField) = createRefs()
        val (title, label) = createRefs()
        // The back control has no content of its own. It is only a focusable, clickable area
        // pinned to the top-left corner, and backBtnRequester lets focus be moved to it.
        Box(
            modifier = Modifier
                .constrainAs(backButton) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .focusRequester(backBtnRequester)
                .focusable()
                .clickable(onClick = onBackClick)
        )
        Text(
            text = stringResource(R.string.auth_account_number),
            style = TextColors.titleStyle(),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, margin = Dimens.large)
                centerHorizontallyTo(parent)
            }
        )
        // The label sits just above the text field and shares its start edge, so it follows the
        // field, which is centered in the parent.
        FieldLabel(
            text = stringResource(R.string.auth_account_number_with_dots),
            modifier = Modifier.constrainAs(label) {
                bottom.linkTo(textField.top, margin = Dimens.small)
                start.linkTo(textField.start)
            }
        )
        // The value comes only from state, so each keystroke travels as a StringHolder to the
        // handler and returns through the state flow. Pressing Done sends
        // AlternateSingleton.INSTANCE to submit the account. isLoading is always false here.
        TextInputField(
            value = state.account,
            onValueChange = { onViewModelChanged(StringHolder(it)) },
            modifier = Modifier
                .constrainAs(textField) { centerTo(parent) }
                .width(Dimens.inputWidth)
                .focusRequester(textFieldRequester),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onViewModelChanged(AlternateSingleton.INSTANCE) }),
            singleLine = true,
            isError = state.isError,
            isLoading = false
        )
    }
}

@Composable
internal fun PersonalAccountScreen(
    onNavigateUp: () -> Unit,
    viewModel: PersonalAccountViewModel
) {
    // Reading .value here makes the whole screen recompose on each state change. Collection pauses
    // while the lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val backBtnRequester = remember { FocusRequester() }
    val textFieldRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Remembered so the same lambda instance reaches CollectAuthEvents on every recomposition. It
    // ignores its argument and only focuses the text field.
    val focusTextField: (Any) -> Unit = remember { { textFieldRequester.requestFocus() } }
    CollectAuthEvents(viewModel.effectsFlow, focusTextField, keyboardController)

    // Keyed on Unit, so it runs once when the screen enters composition and puts the initial focus
    // on the text field.
    LaunchedEffect(Unit) {
        textFieldRequester.requestFocus()
    }

    // Keyed on viewModel, so a new handler is created only when a different view model is passed
    // in.
    val onViewModelChanged = remember(viewModel) { PersonalAccountEventHandler(viewModel) }
    PersonalAccountContent(
        state,
        onNavigateUp,
        backBtnRequester,
        textFieldRequester,
        onViewModelChanged
    )
}
