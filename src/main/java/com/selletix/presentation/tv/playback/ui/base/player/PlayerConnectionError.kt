package com.selletix.presentation.tv.playback.ui.base.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.kyivstar.tv.nonmarket.R
import drm.error.ListLinker

/**
 * The player's lost-connection screen: the connection error view with its retry button (type 2,
 * no settings button), taking focus when shown. [error] is the failure that lost the connection.
 */
@Composable
fun PlayerConnectionError(error: Throwable, onRetry: () -> Unit) {
    ListLinker.ConnectionErrorView(
        onRetry,
        null,
        2.toByte(),
        stringResource(R.string.error_message_no_internet),
        stringResource(R.string.error_message_no_internet_check_network),
        stringResource(R.string.retry),
        true
    )
}
