package app.ui.util3

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import android.animation.ObjectAnimator
 import android.animation.PropertyValuesHolder
 import android.animation.TimeInterpolator
 import android.content.Context
 import android.os.Bundle
 import android.os.IBinder
 import android.os.Parcelable
 import android.util.Size
 import android.util.SizeF
 import android.view.View
 import androidx.compose.animation.core.RepeatMode
 import androidx.compose.animation.core.animateFloat
 import androidx.compose.animation.core.infiniteRepeatable
 import androidx.compose.animation.core.rememberInfiniteTransition
 import androidx.compose.animation.core.tween
 import androidx.compose.foundation.BorderStroke
 import androidx.compose.foundation.LocalIndication
 import androidx.compose.foundation.shape.RoundedCornerShape
 import androidx.compose.foundation.text.selection.LocalTextSelectionColors
 import androidx.compose.foundation.text.selection.TextSelectionColors
 import androidx.compose.material.Colors
 import androidx.compose.material.ContentAlpha
 import androidx.compose.material.LocalColors
 import androidx.compose.material.LocalContentAlpha
 import androidx.compose.material.LocalContentColor
 import androidx.compose.material.LocalShapes
 import androidx.compose.material.LocalTextStyle
 import androidx.compose.material.LocalTypography
 import androidx.compose.material.ProvideTextStyle
 import androidx.compose.material.Shapes
 import androidx.compose.material.Typography
 import androidx.compose.material.contentColorFor
 import androidx.compose.material.ripple
 import androidx.compose.material.updateColorsFrom
 import androidx.compose.runtime.Composable
 import androidx.compose.runtime.CompositionLocalProvider
 import androidx.compose.runtime.remember
 import androidx.compose.ui.Modifier
 import androidx.compose.ui.draw.drawBehind
 import androidx.compose.ui.geometry.Offset
 import androidx.compose.ui.graphics.Brush
 import androidx.compose.ui.graphics.Color
 import androidx.compose.ui.graphics.takeOrElse
 import androidx.compose.ui.unit.dp
 import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
 import androidx.media3.ui.PlayerView
 import androidx.transition.Transition
 import androidx.transition.TransitionValues
 import androidx.tv.material3.Border
 import androidx.tv.material3.ClickableSurfaceDefaults
 import com.kyivstar.tv.nonmarket.R
 import com.selletix.presentation.tv.packages.api.model.field.DurationUi
 import com.selletix.presentation.tv.packages.api.model.field.DurationUnitUi
 import com.ixdezo.android.domain.exception.MobileNumberTextErrorType
 import com.ixdezo.android.domain.model.asset.StreamAspectRatio
 import com.ixdezo.android.domain.model.menu.service.Duration
 import com.ixdezo.android.domain.model.menu.service.DurationUnit
 import components.ActionButton
 import theme.AppShapes
 import app.di.ViewModelComponent as ActivityComponentImpl
 import fonts.AppFontSizes
 import fonts.AppFonts
 import theme.AppColors
 import textstyles.body1Style
 import textstyles.body2Style
 import textstyles.headline1Style
 import textstyles.headline2Style
 import textstyles.headline3Style
 import textstyles.headline5Style
 import textstyles.headline6Style
 import textstyles.subtitle1Style
 import textstyles.subtitle2Style
 import java.io.Serializable
 import java.util.Objects
 import java.util.regex.Pattern
 import kotlin.math.abs
*/
// Piece: the placeholder constants, theme holders, density, theme provider and rounded button, which no line of the tree calls; they wait in src/pending/java.
/*
const val PLACEHOLDER_H = 0
const val PLACEHOLDER_B = 0
const val PLACEHOLDER_I = 0
const val PLACEHOLDER_A = 0
const val PLACEHOLDER_C = 0

@JvmField
var colors: c2.g_2? = null
@JvmField
var typography: c2.c_2? = null
@JvmField
var shapes: e2.b_2? = null

fun createDensity(context: Context): androidx.compose.ui.unit.Density {
    return androidx.compose.ui.unit.Density(context)
}

@Composable
fun ProvideAppTheme(
    colors: Colors = LocalColors.current,
    typography: Typography = LocalTypography.current,
    shapes: Shapes = LocalShapes.current,
    content: @Composable () -> Unit,
) {
    // The copy is made once and refreshed from the argument on every recomposition, so the same
    // Colors instance is provided throughout.
    val rememberedColors = remember { colors.copy() }.apply { updateColorsFrom(colors) }
    val rippleIndication = ripple()
    val primaryColor = rememberedColors.primary
    val backgroundColor = rememberedColors.background
    // Falls back to the ambient content colour when the background has no matching content colour.
    // This colour only feeds the selection calculation.
    val textColor = rememberedColors.contentColorFor(backgroundColor)
        .takeOrElse { LocalContentColor.current }
        .copy(alpha = ContentAlpha.medium)
    // Picks the selection background alpha by comparing ph.a_2.j with 4.5. It uses 0.4 when alpha
    // 0.4 already reaches 4.5, 0.2 when even alpha 0.2 stays below it, and otherwise searches
    // between the two.
    val selectionColors = remember(primaryColor, backgroundColor, textColor) {
        val handleColor = rememberedColors.primary
        val maxContrast = ph.a_2.j(primaryColor, 0.4f, textColor, backgroundColor)
        val minContrast = ph.a_2.j(primaryColor, 0.2f, textColor, backgroundColor)
        var alpha = 0.4f
        if (!(maxContrast >= 4.5f)) {
            // This branch runs only when the value is at least 4.5 at alpha 0.2 and below 4.5 at
            // 0.4, so a lower alpha raises it. The search relies on that direction.
            if (!(minContrast < 4.5f)) {
                // Binary search for an alpha whose contrast ratio lies just above 4.5
                var low = 0.2f
                var high = 0.4f
                // At most seven evaluations. The first, at 0.4, is already known to be low and
                // only moves alpha to 0.3. Each later step halves [low, high], so after seven
                // steps the interval is 0.2 / 64 ≈ 0.003 wide. If the band is never hit, the last
                // midpoint is kept.
                for (i in 0 until 7) {
                    val deviation = ph.a_2.j(primaryColor, alpha, textColor, backgroundColor) / 4.5f - 1.0f
                    // Accepts a result from 4.5 up to 4.545, i.e. at most 1% above the threshold.
                    if (0.0f <= deviation && deviation <= 0.01f) {
                        break
                    }
                    if (deviation < 0.0f) {
                        high = alpha
                    } else {
                        low = alpha
                    }
                    alpha = (high + low) / 2.0f
                }
            } else {
                alpha = 0.2f
            }
        }
        TextSelectionColors(handleColor, primaryColor.copy(alpha = alpha))
    }
    // Every descendant starts from typography.body1 as its text style.
    CompositionLocalProvider(
        LocalColors provides rememberedColors,
        LocalContentAlpha provides ContentAlpha.high,
        LocalIndication provides rippleIndication,
        LocalShapes provides shapes,
        LocalTextSelectionColors provides selectionColors,
        LocalTypography provides typography,
        content = { ProvideTextStyle(typography.body1, content) },
    )
}

@Composable
fun RoundedActionButton(
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // The container colour is the same in every state and the focused scale is 1, so focus is
    // shown only by the 2 dp border.
    ActionButton(
        onClick,
        f0.r0_2.b(modifier, 1.0f),
        false,
        0f,
        ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(16.dp)),
        ClickableSurfaceDefaults.colors(
            containerColor = AppColors.buttonBackground,
            focusedContainerColor = AppColors.buttonBackground,
            pressedContainerColor = AppColors.buttonBackground,
        ),
        ClickableSurfaceDefaults.scale(focusedScale = 1f),
        ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(2.dp, AppColors.buttonBorder),
                shape = AppShapes.buttonBorder,
            ),
        ),
        null,
    ) {
        content()
    }
}
*/
// Piece: the position animator, which no line of the tree calls; they wait in src/pending/java.
/*
@Suppress("LongParameterList")
fun createPositionAnimator(
    target: View,
    sharedElement: TransitionValues,
    lastWidth: Int,
    lastHeight: Int,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float,
    interpolator: TimeInterpolator,
    listener: Transition,
): ObjectAnimator? {
    var startX = startX
    var startY = startY
    val initialTranslationX = target.translationX
    val initialTranslationY = target.translationY

    val lastWindowLocation = sharedElement.view.getTag(
        R.id.transition_position,
    ) as IntArray?
    if (lastWindowLocation != null) {
        // Start is recomputed from the location saved in the view's tag. Example: translationX 0,
        // tag x 120 and lastWidth 100 give startX 20.
        startX = initialTranslationX + (lastWindowLocation[0] - lastWidth)
        startY = initialTranslationY + (lastWindowLocation[1] - lastHeight)
    }
    // The view is moved to the start before the early return, so it sits there even when no
    // animator is made.
    target.translationX = startX
    target.translationY = startY
    // Null means there is nothing to animate, and callers must handle it.
    if (startX == endX && startY == endY) {
        return null
    }

    val positionAnimator: ObjectAnimator = ObjectAnimator
        .ofPropertyValuesHolder(
            target,
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_X,
                startX,
                endX,
            ),
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                startY,
                endY,
            ),
        )

    val positionUpdateListener = z9.f0_2(
        target,
        sharedElement.view,
        initialTranslationX,
        initialTranslationY,
    )
    // The same listener object is registered on the transition and on the animator. It receives
    // the translations read before they were overwritten.
    listener.addListener(positionUpdateListener)

    positionAnimator.addListener(positionUpdateListener)

    positionAnimator.interpolator = interpolator
    return positionAnimator
}
*/
// Piece: the digit check, which no line of the tree calls; they wait in src/pending/java.
/*
fun startsWithValidDigit(value: String): Boolean = value.startsWith("3") || value.startsWith("8")
*/
// Piece: the duration mapper to the UI model, which no line of the tree calls; they wait in src/pending/java.
/*

/**
 * The when has no else, so a new DurationUnit constant fails compilation here until it is mapped.
 */
fun Duration.toDurationUi(): DurationUi = DurationUi(
    value,
    when (unit) {
        DurationUnit.MINUTES -> DurationUnitUi.MINUTES
        DurationUnit.HOURS -> DurationUnitUi.HOURS
        DurationUnit.DAYS -> DurationUnitUi.DAYS
        DurationUnit.WEEKS -> DurationUnitUi.WEEKS
        DurationUnit.MONTHS -> DurationUnitUi.MONTHS
        DurationUnit.YEARS -> DurationUnitUi.YEARS
        DurationUnit.UNDEFINE -> DurationUnitUi.UNDEFINE
    },
)
*/
// Piece: the typography and the view-model factory, which no line of the tree calls; they wait in src/pending/java.
/*
/**
 * h4 reuses headline3 with another weight. caption copies LocalTextStyle.current, so it depends on
 * the text style in effect where this is called.
 */
@Composable
fun createAppTypography(): Typography = Typography(
    h1 = headline1Style(),
    h2 = headline2Style(),
    h3 = headline3Style(),
    h4 = headline3Style().copy(fontWeight = androidx.compose.ui.text.font.FontWeight.W600),
    h5 = headline5Style(6),
    h6 = headline6Style(6),
    body1 = body1Style(),
    body2 = body2Style(),
    subtitle1 = subtitle1Style(),
    subtitle2 = subtitle2Style(),
    caption = LocalTextStyle.current.copy(
        fontSize = AppFontSizes.caption,
        fontWeight = androidx.compose.ui.text.font.FontWeight.W500,
        fontFamily = AppFonts.family,
        lineHeight = AppFontSizes.captionLineHeight,
    ),
    button = body1Style(),
)

fun createViewModel(
    context: androidx.fragment.app.FragmentActivity,
    extrasProducer: androidx.lifecycle.ViewModelProvider.Factory,
): androidx.lifecycle.ViewModelProvider.Factory {
    // The cast throws ClassCastException if the resolved component is not ActivityComponentImpl.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(context, extrasProducer)
}
*/
