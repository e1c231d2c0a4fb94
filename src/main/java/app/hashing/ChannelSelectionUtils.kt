@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.hashing

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.fragment.app.Fragment
import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelSwitcher
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import androidx.compose.ui.internal.throwUnsupportedOperationException
import kotlin.jvm.internal.Intrinsics
import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Element as ModifierElement
import app.state3.SelectedChannel as ChannelSource
import unit.ConstraintsFactory
import kotlin.Any as HashedValue

object ChannelSelectionUtils {
/**
 * Writes the list size to the parcel and returns an iterator over the list
 */
@JvmStatic
fun List<*>.writeEnumList(parcel: Parcel): Iterator<*> {
    // The size goes first so a reader knows how many elements follow; the caller must write each
    // element from the iterator.
    parcel.writeInt(size)
    return iterator()
}

/**
 * Reports the message and returns the exception for the caller to throw
 */
// KotlinNothingValueException is internal to the standard library
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@JvmStatic
fun throwUnsupported(message: String): RuntimeException {
    // Failures.raise runs first; the returned exception is only thrown if the caller throws it.
    throwUnsupportedOperationException(message)
    return KotlinNothingValueException()
}

@JvmStatic
fun StringBuilder.appendIntPairs(first: Int, second: String, third: Int, fourth: String) {
    append(first)
    append(second)
    append(third)
    append(fourth)
}

@JvmStatic
fun StringBuilder.appendStringQuad(first: String, second: String, third: String, fourth: String) {
    append(first)
    append(second)
    append(third)
    append(fourth)
}

@JvmStatic
fun StringBuilder.appendBooleanPairs(
    first: Boolean,
    second: String,
    third: Boolean,
    fourth: String
) {
    append(first)
    append(second)
    append(third)
    append(fourth)
}

@JvmStatic
fun concatPair(first: String, second: String): String {
    return first + second
}

@JvmStatic
fun ChannelSwitchController.switchToChannel(
    liveChannels: ChannelSource,
    selectedChannel: LiveChannel
) {
    (this as ChannelSwitcher).selectChannel(liveChannels, selectedChannel, false)
}

@JvmStatic
fun applyFilter(param: ModifierElement, predicate: (ModifierElement) -> Boolean): Boolean {
    return predicate(param)
}

@JvmStatic
fun maxIntrinsicHeight(
    measurePolicy: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    typeface: List<IntrinsicMeasurable>, fontStyle: Int
): Int {
    val heightMeasurables = ArrayList<DefaultIntrinsicMeasurable>(typeface.size)
    val size = typeface.size
    for (i in 0 until size) {
        val measurable = typeface.get(i)
        heightMeasurables.add(
            DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
        )
    }
    // Width is fixed at fontStyle and height is left open, so the policy reports the height it
    // needs for that width.
    val constraints = ConstraintsFactory.create(fontStyle, 0, 13)
    return with(measurePolicy) { IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(heightMeasurables, constraints) }.height
}

@JvmStatic
fun maxIntrinsicWidth(
    measurePolicy: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    typeface: List<IntrinsicMeasurable>, fontStyle: Int
): Int {
    val widthMeasurables = ArrayList<DefaultIntrinsicMeasurable>(typeface.size)
    val size = typeface.size
    for (i in 0 until size) {
        val measurable = typeface.get(i)
        widthMeasurables.add(
            DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
        )
    }
    // Height is fixed at fontStyle and width is left open, so the policy reports the width it
    // needs for that height.
    val constraints = ConstraintsFactory.create(0, fontStyle, 7)
    return with(measurePolicy) { IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(widthMeasurables, constraints) }.width
}

@JvmStatic
fun minIntrinsicHeight(
    measurePolicy: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    typeface: List<IntrinsicMeasurable>, fontStyle: Int
): Int {
    val heightMeasurables = ArrayList<DefaultIntrinsicMeasurable>(typeface.size)
    val size = typeface.size
    for (i in 0 until size) {
        val measurable = typeface.get(i)
        heightMeasurables.add(
            DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
        )
    }
    // Same constraints as maxIntrinsicHeight; only the Min flag on each measurable differs.
    val constraints = ConstraintsFactory.create(fontStyle, 0, 13)
    return with(measurePolicy) { IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(heightMeasurables, constraints) }.height
}

@JvmStatic
fun minIntrinsicWidth(
    measurePolicy: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    typeface: List<IntrinsicMeasurable>, fontStyle: Int
): Int {
    val widthMeasurables = ArrayList<DefaultIntrinsicMeasurable>(typeface.size)
    val size = typeface.size
    for (i in 0 until size) {
        val measurable = typeface.get(i)
        widthMeasurables.add(
            DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
        )
    }
    // Same constraints as maxIntrinsicWidth; only the Min flag on each measurable differs.
    val constraints = ConstraintsFactory.create(0, fontStyle, 7)
    return with(measurePolicy) { IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(widthMeasurables, constraints) }.width
}

@JvmStatic
fun combineModifiers(mod: Modifier, other: Modifier): Modifier =
    if (other === EmptyModifier) {
        mod
    } else {
        CombinedModifier(mod, other)
    }

@JvmStatic
fun combineFlags(first: Int, second: Int, third: Int, fourth: Int): Int {
    // Bit 0x80 is always set whatever the inputs; for example, 1, 2, 4 and 8 give 0x8F.
    return first or second or third or 0x80 or fourth
}


/**
 * Only the low three bits count: 4 always matches, and 3 matches only when isHorizontal is true;
 * for example, 0x0C gives 4 and matches.
 */
@JvmStatic
fun isVerticalMatch(rawFlags: Int, isHorizontal: Boolean): Boolean {
    return (rawFlags and 7).let { f ->
        f == 4 || (isHorizontal && f == 3)
    }
}

@JvmStatic
fun MeasureScope.createScrollState(min: Int, max: Int, content: Placeable.PlacementScope.() -> Unit): MeasureResult =
    layout(min, max, emptyMap(), content)

@JvmStatic
fun lerpFloat(number: Float, start: Float, stop: Float, fraction: Float): Float {
    // Scales the offset from start by fraction and then adds stop; for example, (5, 1, 10, 0.5)
    // gives 12.
    return (number - start) * fraction + stop
}

@JvmStatic
fun hashFloat(first: Int, x: Float, y: Int): Int {
    // Uses the raw IEEE bits of x, so 0.0f and -0.0f give different results; Int overflow wraps.
    return (first + x.toBits()) * y
}
@JvmStatic
fun hashObject(first: Int, x: Int, y: HashedValue): Int {
    return (first + y.hashCode()) * x
}

@JvmStatic
fun hashString(first: Int, x: Int, y: String): Int {
    return (first + y.hashCode()) * x
}

/**
 * Reads one element through the class loader of the given class and returns the index advanced by
 * step, for use in a counting loop.
 */
@JvmStatic
fun <T : Parcelable> readParcelableInto(classLoader: Class<*>, parcel: Parcel, list: ArrayList<T?>, index: Int, step: Int): Int {
    list.add(parcel.readParcelable(classLoader.classLoader))
    return index + step
}

@JvmStatic
fun concatLong(prefix: String, value: Long): String {
    return StringBuilder(prefix).append(value).toString()
}

@JvmStatic
fun concatFragment(prefix: String, value: Fragment, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

@JvmStatic
fun concatTwo(prefix: String, value: String): String {
    return StringBuilder(prefix).append(value).toString()
}

@JvmStatic
fun concatThree(prefix: String, value: String, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

@JvmStatic
fun StringBuilder.appendFloatCharAndGet(num: Float, char: Char): String {
    append(num)
    append(char)
    return toString()
}

@JvmStatic
fun StringBuilder.appendThreeAndGet(one: String, two: String, three: String): String {
    append(one)
    append(two)
    append(three)
    return toString()
}

@JvmStatic
fun StringBuilder.appendFourAndGet(one: String, two: String, three: String, four: String): String {
    append(one)
    append(two)
    append(three)
    append(four)
    return toString()
}

@JvmStatic
fun newBuilderIntPair(num: Int, prefix: String, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(num).append(suffix)
}

@JvmStatic
fun newBuilderLongPair(num: Long, prefix: String, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(num).append(suffix)
}

@JvmStatic
fun newBuilderWith(prefix: String): StringBuilder {
    return StringBuilder().append(prefix)
}

@JvmStatic
fun newBuilderMixed(prefix: String, num: Int, second: String, third: String, fourth: Int): StringBuilder {
    // The append order is num, second, fourth and then third, which differs from the parameter
    // order.
    return StringBuilder(prefix).append(num).append(second).append(fourth).append(third)
}

@JvmStatic
fun <T> newEmptyList(name: String, value: List<T>): ArrayList<T?> {
    // Throws when value is null, with name as the parameter name in the message; the list contents
    // are ignored and a new empty list is returned.
    Intrinsics.checkNotNullParameter(value, name)
    return ArrayList<T?>()
}
}
