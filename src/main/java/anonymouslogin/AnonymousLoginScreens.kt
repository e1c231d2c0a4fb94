/*
 * Provides two Compose wrappers for dialog screens: a full-screen backdrop in the app background
 * colour, and a gate that follows the application's connection monitor and swaps its content for a
 * no-internet title while offline.
 */
package anonymouslogin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ixdezo.tv.App
import com.kyivstar.tv.nonmarket.R
import typography.TextColors

/** The full-screen backdrop of a dialog, with [content] centred on it. */
@Composable
fun DialogBackground(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.app_background_color)),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * Shows [content] while the application's connection monitor reports internet access, and the
 * no-internet message otherwise.
 */
@Composable
fun InternetScope(content: @Composable () -> Unit) {
    val monitor = (LocalContext.current.applicationContext as? App)?.internetConnectionMonitor
    // Starts as connected when there is no App or monitor, or the monitor holds no value yet, so
    // content shows by default.
    var connected by remember { mutableStateOf(monitor?.isConnected?.value ?: true) }
    // Keyed on the monitor: a different monitor disposes the old subscription and subscribes anew.
    DisposableEffect(monitor) {
        val disposable = monitor?.isConnected?.subscribe { connected = it }
        // Disposing on leave stops updates to state that is no longer in the composition.
        onDispose { disposable?.dispose() }
    }
    if (connected) {
        content()
    } else {
        Text(text = stringResource(R.string.error_message_no_internet), style = TextColors.titleStyle())
    }
}
