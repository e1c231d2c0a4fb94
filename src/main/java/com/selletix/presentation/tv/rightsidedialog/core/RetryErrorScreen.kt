/*
 * Shows a full-screen error view on the app background color and hosts RetryErrorWidget in a
 * ConstraintLayout, passing it the error data and retry callback. A focus requester created here
 * is handed to the widget and asked for focus once.
 */
package com.selletix.presentation.tv.rightsidedialog.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.kyivstar.tv.nonmarket.R
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import app.authdialog.AuthErrorState as RetryErrorData

@Composable
fun RetryErrorScreen(
    onRetryClick: () -> Unit,
    data: RetryErrorData,
) {
    // The requester is remembered so the widget keeps the same instance across recompositions.
    val focusRequester = remember { FocusRequesterHandle() }

    // The Unit key runs the focus request once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    val backgroundModifier = Modifier
        .fillMaxSize()
        .background(
            color = colorResource(R.color.app_background_color),
            shape = RectangleShape
        )

    ConstraintLayout(modifier = backgroundModifier) {
        RetryErrorWidget(
            data = data,
            focusRequester = focusRequester,
            onRetryClick = onRetryClick
        )
    }
}
