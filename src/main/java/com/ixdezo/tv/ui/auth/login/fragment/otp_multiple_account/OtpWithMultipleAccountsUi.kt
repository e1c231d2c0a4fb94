/*
 * Renders the OTP screen for several accounts: the screen composable collects the view model's
 * state, builds the action lambdas and two focus requesters, and passes them to the content
 * composable, which paints a full-size app-coloured background and hands everything to the
 * overload inside the ConstraintLayout scope. On entering composition, focus moves to the
 * requester the caller supplies.
 */
package com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.kyivstar.tv.nonmarket.R
import kotlinx.coroutines.launch
import tv.ui.misc.OtpActionLambda as OtpModelAction
import auth.otp.state.OtpWithMultipleAccountsState

@Composable
fun OtpWithMultipleAccountsScreen(
    onBackClick: () -> Unit,
    model: OtpWithMultipleAccountsViewModel,
    fttbFocusRequester: FocusRequester
) {
    // Collected with the lifecycle, so new state only causes recomposition while the lifecycle is
    // at least started.
    val uiState by model.composeState.collectAsStateWithLifecycle()

    val firstFrFocusRequester = remember { FocusRequester() }
    val secondFrFocusRequester = remember { FocusRequester() }

    val scope = rememberCoroutineScope()

    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so it runs once when the screen enters composition: whatever holds focus is
    // cleared first, then the caller's requester takes it.
    LaunchedEffect(Unit) {
        scope.launch {
            focusManager.clearFocus()
            fttbFocusRequester.requestFocus()
        }
    }

    // Each action is remembered with model as its key, so the same lambda objects are kept across
    // recompositions until the view model changes; the second argument, 0 or 1, is what tells the
    // two otherwise identical actions apart.
    OtpWithMultipleAccountsContent(
        onBackClick = onBackClick,
        fttbFocusRequester = fttbFocusRequester,
        onLoginByToken = remember(model) { OtpLoginByTokenAction(model) },
        onFirstAction = remember(model) { OtpModelAction(model, 0) },
        firstFocusRequester = firstFrFocusRequester,
        secondFocusRequester = secondFrFocusRequester,
        uiState = uiState,
        onSecondAction = remember(model) { OtpModelAction(model, 1) }
    )
}

@Composable
fun OtpWithMultipleAccountsContent(
    onBackClick: () -> Unit,
    fttbFocusRequester: FocusRequester,
    onLoginByToken: () -> Unit,
    onFirstAction: () -> Unit,
    firstFocusRequester: FocusRequester,
    secondFocusRequester: FocusRequester,
    uiState: OtpWithMultipleAccountsState,
    onSecondAction: () -> Unit
) {
    val modifier = Modifier
        .fillMaxSize()
        .background(
            color = colorResource(R.color.app_background_color),
            shape = RectangleShape
        )

    ConstraintLayout(modifier = modifier) {
        OtpWithMultipleAccountsContent(
            firstFocusRequester,
            fttbFocusRequester,
            onBackClick,
            uiState,
            onSecondAction,
            secondFocusRequester,
            onFirstAction,
            onLoginByToken
        )
    }
}
