/*
 * Builds the content lambda for an animated visibility block that shows FttbInactiveScreen with
 * the message and the current bitmap.
 */
package zenlavex

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import callbacks.DeferredAction
import com.ixdezo.tv.ui.auth.login.fragment.inactive_fttb.FttbInactiveFragment
import com.ixdezo.tv.ui.auth.login.fragment.inactive_fttb.FttbInactiveScreen

fun fttbInactiveAnimatedContent(
    fragment: FttbInactiveFragment,
    message: String?,
    bitmapState: State<Bitmap?>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val onClick = remember(fragment) { DeferredAction(fragment, 3) }
    FttbInactiveScreen(onClick, message ?: "", bitmapState.value)
}
