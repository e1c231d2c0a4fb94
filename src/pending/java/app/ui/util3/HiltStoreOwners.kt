@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("HiltStoreOwners")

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.media3.ui.PlayerView
import com.selletix.presentation.tv.packages.api.model.field.DurationUnitUi
import com.ixdezo.android.domain.exception.MobileNumberTextErrorType
import com.ixdezo.android.domain.model.asset.StreamAspectRatio
import com.ixdezo.android.domain.model.menu.service.DurationUnit
import java.io.Serializable
import java.util.regex.Pattern
import kotlin.math.abs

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

@Composable
fun Modifier.shimmerModifier(): Modifier {
    val transition = rememberInfiniteTransition()
    val progress = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = 1200, easing = androidx.compose.animation.core.LinearOutSlowInEasing),
            RepeatMode.Restart,
        ),
    )

    val values = listOf(
        Color(0xFF121212),
        Color(0xFF1F1F1F),
        Color(0xFF121212),
    )
    return this.drawBehind {
        // shift runs from 0 to width every 1200 ms, so the diagonal band sweeps from off the left
        // edge to the right. Both end colours are the same and the gradient clamps to them, so the
        // restart shows no jump.
        val shift = size.width * progress.value
        drawRect(
            brush = Brush.linearGradient(
                colors = values,
                start = Offset(shift - size.width, 0f),
                end = Offset(shift, size.height),
            ),
        )
    }
}

fun emptyBundle(): Bundle = Bundle(0)

@Suppress("CyclomaticComplexMethod")
fun pairsToBundle(
    vararg pairs: Pair<String, Any?>,
): Bundle {
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
            // Null is stored as a null String so the key is still present.
            null -> bundle.putString(key, null)
            // Scalars
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)

            // References
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)

            // Scalar arrays
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)

            // Reference arrays
            is Array<*> -> {
                @Suppress("UNCHECKED_CAST")
                when {
                    // Branches test the array's declared component type, not its elements, so an
                    // Array<Any?> holding strings has component Object and throws. Parcelable is
                    // checked before String, and String before CharSequence, so the most specific
                    // putter wins.
                    Parcelable::class.java.isAssignableFrom(value.javaClass.componentType!!) -> {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    }

                    String::class.java.isAssignableFrom(value.javaClass.componentType!!) -> {
                        bundle.putStringArray(key, value as Array<String>)
                    }

                    CharSequence::class.java.isAssignableFrom(value.javaClass.componentType!!) -> {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    }

                    // Arrays of other Serializable types are stored whole as one Serializable, not
                    // element by element.
                    Serializable::class.java.isAssignableFrom(value.javaClass.componentType!!) -> {
                        bundle.putSerializable(key, value as Serializable)
                    }

                    else -> {
                        val valueType = value.javaClass.componentType!!.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\"",
                        )
                    }
                }
            }

            // Last resort. Also we must check this after Array<*> as all arrays
            // are serializable.
            is Serializable -> bundle.putSerializable(key, value)
            is IBinder -> bundle.putBinder(key, value)
            is Size -> bundle.putSize(key, value)
            is SizeF -> bundle.putSizeF(key, value)

            else -> {
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException(
                    "Illegal value type $valueType for key \"$key\"",
                )
            }
        }
    }
    return bundle
}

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

// Formats a ten-digit local number as "+38 XXX XXX XX XX"
fun formatPhoneNumber(phone: String): String = if (phone.isEmpty() || phone.length < 10) {
    ""
} else {
    // Example: "0671234567" gives "+38 067 123 45 67". For longer input the characters from index
    // 8 up to the last two are dropped.
    val codeLen = 2
    val prefix = phone.substring(0, 3)
    val firstPart = phone.substring(3, 6)
    val secondPart = phone.substring(6, 8)
    val thirdPart = phone.substring(phone.length - codeLen.coerceAtMost(phone.length))
    "+38 $prefix $firstPart $secondPart $thirdPart"
}

fun validateMobileNumber(phone: String): MobileNumberTextErrorType {
    // "38" is prepended before matching, so only the ten-digit local form starting 05–09 passes.
    // "380671234567" becomes "38380671234567" and is INCORRECT, as is any "+" form.
    val regex = "^\\+?(38)?(0[5-9][0-9]\\d{7})$"
    // Whitespace-only input counts as EMPTY, not INCORRECT.
    return if (phone.isBlank()) {
        MobileNumberTextErrorType.EMPTY
    } else if (phone.length < 10) {
        MobileNumberTextErrorType.INCORRECT
    } else if (Pattern.compile(regex).matcher("38$phone").matches()) {
        MobileNumberTextErrorType.NONE
    } else {
        MobileNumberTextErrorType.INCORRECT
    }
}

// Piece: the digit check, which no line of the tree calls; they wait in src/pending/java.
/*
fun startsWithValidDigit(value: String): Boolean = value.startsWith("3") || value.startsWith("8")
*/

fun applyAspectRatio(
    playerView: PlayerView,
    aspectRatio: StreamAspectRatio,
    parent: View,
) {
    val screenWidth: Int = parent.width
    val screenHeight: Int = parent.height

    // For other ratios the player's own size is used, which makes the check below match and
    // returns without resizing.
    val (videoWidth, videoHeight) = when (aspectRatio) {
        StreamAspectRatio.RATIO_16_9 -> 16 to 9
        StreamAspectRatio.RATIO_4_3 -> 4 to 3
        else -> playerView.width to playerView.height
    }

    // Returns when height is 0, which avoids dividing by zero, or when the current ratio is within
    // 0.01 of the target.
    if (playerView.height == 0 || abs(
            (playerView.width.toFloat() / playerView.height) - (videoWidth.toFloat() / videoHeight),
        ) < 0.01f
    ) return

    val layoutParams = playerView.layoutParams
    // Ratios are cross-multiplied so they can be compared in integers. Example: a 1920×1080 parent
    // with 4:3 gives 5760 > 4320, so height is 1080 and width 4320 / 3 = 1440. The division
    // truncates.
    val screenRatio = screenWidth * videoHeight
    val targetRatio = screenHeight * videoWidth

    if (screenRatio > targetRatio) {
        layoutParams.height = screenHeight
        layoutParams.width = targetRatio / videoHeight
    } else {
        layoutParams.width = screenWidth
        layoutParams.height = screenRatio / videoWidth
    }

    playerView.layoutParams = layoutParams
}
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

/**
 * The when has no else, so a new DurationUnitUi constant fails compilation here until it is
 * mapped.
 */
fun DurationUnitUi.toDurationUnit(): DurationUnit = when (this) {
    DurationUnitUi.MINUTES -> DurationUnit.MINUTES
    DurationUnitUi.HOURS -> DurationUnit.HOURS
    DurationUnitUi.DAYS -> DurationUnit.DAYS
    DurationUnitUi.WEEKS -> DurationUnit.WEEKS
    DurationUnitUi.MONTHS -> DurationUnit.MONTHS
    DurationUnitUi.YEARS -> DurationUnit.YEARS
    DurationUnitUi.UNDEFINE -> DurationUnit.UNDEFINE
}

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
