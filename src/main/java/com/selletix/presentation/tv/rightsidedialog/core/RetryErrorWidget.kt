package com.selletix.presentation.tv.rightsidedialog.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.authdialog.AuthErrorState
import app.ui.dialogs.ErrorMessageColumn

/**
 * Content of the retry error screen ([RetryErrorScreen]): the error's title and message and one retry
 * button, centred in the screen's layout. The button takes [focusRequester], which the screen focuses
 * once it is shown; pressing it runs [onRetryClick].
 */
@Composable
fun ConstraintLayoutScope.RetryErrorWidget(
    data: AuthErrorState,
    focusRequester: FocusRequester,
    onRetryClick: () -> Unit,
) {
    val content = createRef()
    ErrorMessageColumn(
        title = stringResource(data.titleRes),
        message = stringResource(data.messageRes),
        button = stringResource(data.buttonRes),
        focusRequester = focusRequester,
        onButtonClick = onRetryClick,
        modifier = Modifier.constrainAs(content) { centerTo(parent) },
    )
}
