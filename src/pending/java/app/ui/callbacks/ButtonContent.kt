/*
 * Composable content for a button row, drawn with the given RowScope as receiver. Kind 0 emits
 * three pieces in order: an image from R.drawable.ic_play_trailer, a call sized by
 * SpacingToken.gap, and the label styled with white100. Any other kind emits only the label, with
 * a modifier carrying ButtonDimens.horizontalPadding and SpacingToken.gap and a colour from t_2.d.
 * Both kinds share one base text style built from the ambient LocalTextStyle.
 */
package app.ui.callbacks

import androidx.compose.ui.res.colorResource
import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composable
import androidx.compose.material3.LocalTextStyle
import c2.t_2
import com.kyivstar.tv.nonmarket.R
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.RowScope
import f0.r0_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import x0.z0
import app.theme.ButtonDimens
import app.theme.FontFamilies
import app.theme.SpacingToken
import app.theme.TextSpacing

class ButtonContent(
    val label: String,
    val kind: Int
) {

    /**
     * Must run inside composition. rowScope is made the receiver so that row-scoped calls in
     * either branch resolve against the caller's row.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        with(rowScope) {
            when(kind) {
                0 -> {
                    // Only the image's modifier starts from boxModifier; the gap and the label
                    // each start again from a bare Modifier.
                    val boxModifier = f0.c_2.m(
                        Modifier,
                        0.5F
                    )
                    val playButtonIcon = b_2.L(
                        R.drawable.ic_play_trailer
                    )
                    // The same SpacingToken.iconSize token feeds both nested calls wrapped around
                    // boxModifier.
                    val playButtonIconPadding = SpacingToken.iconSize
                    val playButtonModifier = r0_2.c(
                        r0_2.k(
                            boxModifier,
                            playButtonIconPadding
                        ),
                        playButtonIconPadding
                    )
                    // The content description stays "play button" whatever the label says.
                    z.g_2.b(
                        painter = playButtonIcon,
                        contentDescription = "play button",
                        modifier = z.g_2.l(
                            playButtonModifier,
                            false,
                            null,
                            2
                        )
                    )
                    // This call takes only a modifier built from SpacingToken.gap and is emitted
                    // between the image and the label.
                    f0.c_2.c(
                        z.g_2.l(
                            r0_2.k(
                                Modifier,
                                SpacingToken.gap
                            ),
                            false,
                            null,
                            2
                        )
                    )
                    val playButtonText = label
                    val playButtonTextModifier = z.g_2.l(
                        Modifier,
                        false,
                        null,
                        2
                    )
                    // The ambient style is read during composition, so the label follows any
                    // LocalTextStyle that an enclosing provider sets.
                    val playButtonTextColour = LocalTextStyle.current
                    // The inner call merges the ambient style with textSize14, W600, the
                    // Montserrat family and textSize20. The outer call then adds
                    // colorResource(R.color.white100) and the result of pv.f_2.B(0).
                    val playButtonTextStyle = TextStyle.a(
                        TextStyle.a(
                            playButtonTextColour,
                            0L,
                            TextSpacing.textSize14,
                            FontWeight.W600,
                            FontFamilies.montserratFamily,
                            0L,
                            TextSpacing.textSize20,
                            null,
                            null,
                            16646105
                        ),
                        colorResource(
                            R.color.white100
                        ),
                        0L,
                        null,
                        null,
                        pv.f_2.B(
                            0
                        ),
                        0L,
                        null,
                        null,
                        16777086
                    )
                    z0.b(
                        text = playButtonText,
                        modifier = playButtonTextModifier,
                        style = playButtonTextStyle
                    )
                }
                else -> {
                    // Without an icon, the label carries the padding tokens itself through this
                    // modifier.
                    val buttonModifier = f0.c_2.n(
                        z.g_2.l(
                            Modifier,
                            false,
                            null,
                            2
                        ),
                        ButtonDimens.horizontalPadding,
                        SpacingToken.gap
                    )
                    // Unlike kind 0, the colour is passed as its own color argument rather than
                    // folded into the style.
                    val buttonTextColour = t_2.d
                    val buttonTextValue = label
                    // This is the same base style as kind 0's inner call, without the white100
                    // colour and the pv.f_2.B step.
                    val buttonTextStyle = TextStyle.a(
                        LocalTextStyle.current,
                        0L,
                        TextSpacing.textSize14,
                        FontWeight.W600,
                        FontFamilies.montserratFamily,
                        0L,
                        TextSpacing.textSize20,
                        null,
                        null,
                        16646105
                    )
                    z0.b(
                        text = buttonTextValue,
                        modifier = buttonModifier,
                        color = buttonTextColour,
                        style = buttonTextStyle
                    )
                }
            }
        }
    }
}
