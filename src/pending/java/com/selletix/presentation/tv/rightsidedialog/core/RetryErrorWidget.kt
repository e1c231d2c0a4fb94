package com.selletix.presentation.tv.rightsidedialog.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.authdialog.AuthErrorState
import app.ui.compose5.TextButton
import theme.Dimens
import typography.TextColors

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
    Column(
        modifier = Modifier
            .width(Dimens.textWidth)
            .constrainAs(content) { centerTo(parent) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(data.titleRes),
            style = TextColors.titleStyle(),
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(data.messageRes),
            modifier = Modifier.padding(top = Dimens.descriptionTop),
            style = TextColors.descriptionStyle(),
            textAlign = TextAlign.Center,
        )
        TextButton(
            modifier = Modifier
                .padding(top = Dimens.large)
                .width(Dimens.buttonWidth)
                .focusRequester(focusRequester),
            text = stringResource(data.buttonRes),
            onBtnClick = onRetryClick,
        )
    }
}
