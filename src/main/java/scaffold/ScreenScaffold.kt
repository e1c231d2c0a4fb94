package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.ColorTokens

/**
 * Frame of a full Compose screen or dialog: the dark theme and the app background over the whole
 * window, with the screen's content on top. Kotlin screens call ScreenScaffold { ... }; the
 * decompiled Java lambdas call render(content, composer, changed).
 */
object ScreenScaffold {
    @Composable
    @JvmStatic
    operator fun invoke(content: @Composable () -> Unit) {
        MaterialTheme(colorScheme = darkColorScheme(background = ColorTokens.background)) {
            Box(Modifier.fillMaxSize().background(ColorTokens.background)) {
                content()
            }
        }
    }

    // The content may return a value (the decompiled lambdas are Function2<Composer, Integer, Object>);
    // it is ignored.
    @Composable
    @JvmStatic
    fun render(content: @Composable () -> Any?) = invoke { content() }
}
