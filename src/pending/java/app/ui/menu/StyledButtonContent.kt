/*
 * Three-argument composable body whose kind picks what is drawn from the captured value: kind 0 a
 * TextMenuItem's leading icon in the given color, kind 1 a Drawable icon, and any other kind a
 * button label from a String. Each branch reads change flags from the third argument and calls
 * skipToGroupEnd instead of drawing when Composer.shouldExecute declines; every branch returns
 * Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.menu

import android.graphics.drawable.Drawable
import com.selletix.presentation.tv.packages.core.subscription.purchase.AbstractPasswordControlFragmentKt
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope as RowContentScope
import androidx.compose.ui.graphics.Color as ColorValue
import menudata.TextMenuItem

class StyledButtonContent(val captured: Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        when (kind) {
            0 -> {
                val j = (obj as ColorValue).value
                val composer = obj2 as Composer
                var changed = (obj3 as Number).toInt()
                // When the bits masked by 6 are unset, the composer is asked whether the color
                // differs from the last composition and 4 or 2 is OR-ed in, so the skip test below
                // works on a definite value.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(j)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    ContentGroupRowPreviewCreator.render((captured as TextMenuItem).leadingIcon, j, composer, (changed shl 3) and 112)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                obj as ColorValue
                val composer2 = obj2 as Composer
                val changed = (obj3 as Number).toInt()
                if (composer2.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // Kind 1 uses the color argument only for the cast and passes the fixed flag
                    // value 48.
                    TextActionUi.drawableIcon(captured as Drawable, composer2, 48)
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                obj as RowContentScope
                val composer3 = obj2 as Composer
                val changed = (obj3 as Number).toInt()
                if (composer3.shouldExecute((changed and 17) != 16, changed and 1)) {
                    AbstractPasswordControlFragmentKt.buttonLabel(0, composer3, captured as String, null)
                } else {
                    composer3.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
