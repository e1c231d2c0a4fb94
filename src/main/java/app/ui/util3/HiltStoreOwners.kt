/*
 * Holds standalone UI helpers that share no state and do not call one another: a Compose modifier
 * that paints a moving dark gradient, a converter from key/value pairs to a Bundle, phone-number
 * formatting and validation, a resizer that fits a PlayerView inside its parent at a chosen aspect
 * ratio, and a mapping from the UI duration unit to the domain one. Each one can be called on its
 * own, in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("HiltStoreOwners")

package app.ui.util3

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


/**
 * Paints a three-stop gradient behind the content whose band sweeps across once every 1200 ms and
 * then restarts. The transition is remembered, so this must be called from composition. progress
 * is read inside drawBehind, so each frame only redraws.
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
        // shift runs from 0 to the full width, and the gradient spans one width ending at shift,
        // running diagonally down to the bottom edge. Example: width 200 at progress 0.5 gives
        // start (-100, 0) and end (100, height).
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

/**
 * Stores each pair with the put method that matches its runtime type. The first matching branch
 * wins, so order matters: Bundle is Parcelable and must come before it, and a String lands in
 * putCharSequence. A null value is stored as a null String. A repeated key keeps the last value.
 * An unsupported type throws IllegalArgumentException.
 */
@Suppress("CyclomaticComplexMethod")
fun pairsToBundle(
    vararg pairs: Pair<String, Any?>,
): Bundle {
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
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
                    // Arrays are routed by their declared component type, not by their elements,
                    // so an Array<Any> holding strings reaches no branch and throws. String must
                    // be checked before CharSequence, or string arrays would go to
                    // putCharSequenceArray.
                    Parcelable::class.java.isAssignableFrom(value.javaClass.componentType!!) -> {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    }

                    String::class.java.isAssignableFrom(value.javaClass.componentType!!) -> {
                        bundle.putStringArray(key, value as Array<String>)
                    }

                    CharSequence::class.java.isAssignableFrom(value.javaClass.componentType!!) -> {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    }

                    // An array of Serializable elements, such as Array<Int>, is stored whole as
                    // one Serializable value.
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


// Formats a ten-digit local number as "+38 XXX XXX XX XX"
fun formatPhoneNumber(phone: String): String = if (phone.isEmpty() || phone.length < 10) {
    ""
} else {
    val codeLen = 2
    val prefix = phone.substring(0, 3)
    val firstPart = phone.substring(3, 6)
    val secondPart = phone.substring(6, 8)
    // Takes the last two characters. Example: 0671234567 gives 067, 123, 45 and 67, so the result
    // is "+38 067 123 45 67".
    val thirdPart = phone.substring(phone.length - codeLen.coerceAtMost(phone.length))
    "+38 $prefix $firstPart $secondPart $thirdPart"
}

/**
 * Blank input gives EMPTY and fewer than ten characters gives INCORRECT. Since 38 is always
 * prepended, only a bare number starting with 0 and a digit 5–9, followed by eight digits,
 * matches. For example, 0671234567 becomes 380671234567 and passes, while 380671234567 becomes
 * 38380671234567 and fails.
 */
fun validateMobileNumber(phone: String): MobileNumberTextErrorType {
    val regex = "^\\+?(38)?(0[5-9][0-9]\\d{7})$"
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


/**
 * Sizes playerView so it fills the parent in one dimension and keeps the chosen ratio in the
 * other, using the parent's current measured size.
 */
fun applyAspectRatio(
    playerView: PlayerView,
    aspectRatio: StreamAspectRatio,
    parent: View,
) {
    val screenWidth: Int = parent.width
    val screenHeight: Int = parent.height

    // Any other ratio takes the view's own size as its target, so the check below always returns
    // without changes.
    val (videoWidth, videoHeight) = when (aspectRatio) {
        StreamAspectRatio.RATIO_16_9 -> 16 to 9
        StreamAspectRatio.RATIO_4_3 -> 4 to 3
        else -> playerView.width to playerView.height
    }

    // Returns early when the view has no height yet, which avoids dividing by zero, or when its
    // ratio is already within 0.01 of the target.
    if (playerView.height == 0 || abs(
            (playerView.width.toFloat() / playerView.height) - (videoWidth.toFloat() / videoHeight),
        ) < 0.01f
    ) return

    val layoutParams = playerView.layoutParams
    // Compares the ratios by cross-multiplying in Int. Example: a 1920x1200 parent at 16:9 gives
    // 17280 against 19200, so the else branch sets width 1920 and height 17280 / 16 = 1080.
    val screenRatio = screenWidth * videoHeight
    val targetRatio = screenHeight * videoWidth

    if (screenRatio > targetRatio) {
        layoutParams.height = screenHeight
        layoutParams.width = targetRatio / videoHeight
    } else {
        layoutParams.width = screenWidth
        layoutParams.height = screenRatio / videoWidth
    }

    // Reassigning the params makes the view request a new layout. Mutating the object alone would
    // not trigger that.
    playerView.layoutParams = layoutParams
}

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

