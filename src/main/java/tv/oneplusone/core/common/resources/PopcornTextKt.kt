package tv.oneplusone.core.common.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// A string resource id in number wins over the plain text; formatArgs fill its placeholders.
@Composable
fun PopcornText.asString(): String {
    val textRes = number ?: return text
    return if (formatArgs.isEmpty()) stringResource(textRes) else stringResource(textRes, *formatArgs.toTypedArray())
}
