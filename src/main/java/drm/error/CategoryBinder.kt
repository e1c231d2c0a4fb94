/*
 * Declares an abstract binder with one abstract list-building method, and a companion of
 * independent `@JvmStatic` helpers that share no state. The helpers pack float pairs and drag
 * coordinates into a Long and build strings for collection slices and lenient `%s` templates. They
 * also read asset-detail arguments from a SavedStateHandle, pick the next RecyclerView position
 * for a directional move, and map payment types and order statuses. The reflection helpers for
 * inline classes chain together: `wrapDescriptor` and `unboxIfInline` call `resolveReturnType`,
 * `getJavaClassOfType` builds on `getJavaClass`, and `unboxIfInline` ends in `getUnboxMethod`. A
 * last helper attaches a Compose diagnostic to a Throwable as a suppressed exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package drm.error

import android.view.DragEvent
import android.view.View
import androidx.compose.runtime.tooling.DiagnosticComposeException
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as BuiltInsUtils
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo
import com.selletix.presentation.tv.packages.api.model.billing.PaymentStatusUi
import com.ixdezo.android.domain.model.billing.OrderStatus
import androidx.compose.runtime.tooling.ComposeStackTrace
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import orientation.OrientationDirection
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt as InlineClassUtils
import java.lang.reflect.Method
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import androidx.compose.foundation.text.ceilToIntPx
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature
import app.build.BuildVersion
import androidx.compose.ui.unit.Constraints
import app.recycler.focus.FocusAwareRecyclerView
import kotlin.reflect.jvm.internal.toJavaClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import app.tvplatform.ViewUtils
import kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundStatic
import kotlin.reflect.jvm.internal.calls.Caller
import kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller

public abstract class CategoryBinder {
    /**
     * Subclasses supply this. Both lists are star-projected, so the compiler checks the element
     * type of neither `deviceEntries` nor the result.
     */
    public abstract fun buildEntries(categoryName: String, deviceEntries: List<*>): List<*>

    public companion object {
        public const val noOffset: Int = 0
        public const val defaultFlags: Int = 0

        @JvmStatic
        public fun toTextValue(value: String): ContentType = AndroidContentType(setOf(value))

        // Puts the raw IEEE bits of `first` in the high 32 bits and those of `second` in the low
        // 32 bits; for 1f and 2f the result is 0x3F80000040000000. The mask is needed because
        // `toLong` sign-extends: -1f has raw bits 0xBF800000, a negative Int, whose extension
        // would fill the high half with ones.
        @JvmStatic
        public fun packFloats(first: Float, second: Float): Long = ((first.toRawBits().toLong() shl 32) or
                (second.toRawBits().toLong() and 0xFFFFFFFFL))

        @JvmStatic
        public fun collectionToString(
            array: Array<Any?>,
            index: Int,
            size: Int,
            thisRef: Collection<*>,
        ): String {
            // The capacity is only an initial guess; the builder grows as needed.
            val sb = StringBuilder(size * 3 + 2)
            sb.append("[")
            // Prints `size` elements starting at `index` of the array, so array [a, b, c, d] with
            // index 1 and size 2 gives "[b, c]". A size of 0 runs no iteration and gives "[]".
            for (i in 0..(size - 1)) {
                if (i > 0) {
                    sb.append(", ")
                }
                val element = array[index + i]
                // Identity comparison catches a collection that contains itself and prints a
                // marker instead of calling its toString again.
                if (element === thisRef) sb.append("(this Collection)") else sb.append(element)
            }
            return sb.append("]").toString()
        }

        @JvmStatic
        public fun toJvmSignature(descriptor: JvmMemberSignature): MemberSignature =
                // A method's signature is its name and descriptor, a field's its name, "#" and descriptor.
                with(MemberSignature.Companion) { fromJvmMemberSignature(descriptor) }

        // Keys absent from the handle give empty strings for the three String fields, while
        // `episode_number` stays null.
        @JvmStatic
        public fun toAssetDetailsMetaInfo(savedStateHandle: SavedStateHandle): AssetDetailsMetaInfo    {
            val vodId = savedStateHandle.get<String?>("vod_id").orEmpty()
            val type = savedStateHandle.get<String?>("type").orEmpty()
            val episodeNumber = savedStateHandle.get<Int?>("episode_number")
            val contentGroupId = savedStateHandle.get<String?>("contentGroupProvider").orEmpty()
            return AssetDetailsMetaInfo(
                vodId, type, episodeNumber, contentGroupId
            )
        }

        // The cast throws ClassCastException for any ContentType that is not an
        // AndroidContentType. A value made by `toTextValue` round-trips to a one-element array.
        @JvmStatic
        public fun getAutofillTypes(type: ContentType): Array<String> = (type as AndroidContentType).androidAutofillHints.toTypedArray()

        // Null when no target position exists. `findViewByPosition` can also return null when the
        // target item is not currently laid out.
        @JvmStatic
        public fun findViewAtPosition(recycler: FocusAwareRecyclerView, direction: OrientationDirection): View?    {
            val targetView = computeTargetPosition(recycler, direction)
            if (targetView != null) {
                return recycler.layoutManager?.findViewByPosition(targetView)
            }
            return null
        }

        @JvmStatic
        public fun computeTargetPosition(recycler: FocusAwareRecyclerView, direction: OrientationDirection): Int?  {
            // `NO_POSITION` means nothing is focused, and then the result is null.
            val position = ViewUtils.getFocusedChildPosition(recycler)
            val layoutManager = recycler.layoutManager
            if (layoutManager != null && position != RecyclerView.NO_POSITION) {
                // The grid checks must come before the linear ones because GridLayoutManager is a
                // subclass of LinearLayoutManager; in the other order a grid would be handled as a
                // plain list.
                if (layoutManager is GridLayoutManager && layoutManager.orientation == GridLayoutManager.VERTICAL) {
                    when {
                        direction.isVertical() -> {
                            // In a vertical grid a vertical move jumps one row, which is
                            // `spanCount` positions. With span 4, focus at 5 and a sign of 1 the
                            // target is 9; with only 8 items that is out of range and gives null.
                            val target = position + direction.sign() * layoutManager.spanCount
                            return if (target < 0 || target >= layoutManager.itemCount) null else target
                        }
                        direction.isHorizontal() -> {
                            val target = position + direction.sign()
                            return if (target < 0 || target >= layoutManager.itemCount) null else target
                        }
                    }
                    // Reached only when the direction is neither vertical nor horizontal.
                    return null
                }
                // A horizontal grid swaps the axes: horizontal moves jump by `spanCount`, vertical
                // moves step by one.
                if (layoutManager is GridLayoutManager && layoutManager.orientation == GridLayoutManager.HORIZONTAL) {
                    when {
                        direction.isHorizontal() -> {
                            val target = position + direction.sign() * layoutManager.spanCount
                            return if (target < 0 || target >= layoutManager.itemCount) null else target
                        }
                        direction.isVertical() -> {
                            val target = position + direction.sign()
                            return if (target < 0 || target >= layoutManager.itemCount) null else target
                        }
                    }
                    return null
                }
                // A plain list moves one position along its own axis only; a move across the axis
                // returns null.
                if (layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                    if (direction.isVertical()) {
                        val target = position + direction.sign()
                        return if (target < 0 || target >= layoutManager.itemCount) null else target
                    } else return null
                }
                if (layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                    if (direction.isHorizontal()) {
                        val target = position + direction.sign()
                        return if (target < 0 || target >= layoutManager.itemCount) null else target
                    } else return null
                } else return null
            } else return null
        }

        // Uses the same bit layout as `packFloats`: x in the high 32 bits, y in the low 32 bits.
        @JvmStatic
        public fun packDragPosition(event: DragAndDropEvent): Long {
            val dragEvent: DragEvent = event.toAndroidDragEvent()
            return (java.lang.Float.floatToRawIntBits(dragEvent.x).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(dragEvent.y).toLong() and 0xffffffffL)
        }

        // Unknown payment type strings give null, so callers must handle the case with no icon.
        @JvmStatic
        public fun getPaymentIcon(type: String): Int? = when (type) {
                "portmone" -> R.drawable.ic_payment_portmone
                "monobank" -> R.drawable.ic_payment_plata_by_mono
                else -> null
            }

        // Maps a single-bit type flag to the index of that bit.
        @JvmStatic
        public fun flagToIndex(type: Int): Int = when (type) {
                // Only the ten powers of two from 1 to 512 are accepted, so 64 gives 6. Zero,
                // combined flags such as 3, and 1024 or higher all throw IllegalArgumentException.
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
            }

        // `start` is inclusive and `end` exclusive; when start is not below end nothing is
        // cleared. Indices outside the array throw ArrayIndexOutOfBoundsException.
        @JvmStatic
        public fun clearRange(start: Int, end: Int, range: Array<Any?>): Unit    {
            for (i in start..(end - 1)) {
                range[i] = null
            }
        }

        // Returns null for anything that is not an inline class descriptor. It throws instead of
        // returning null when an inline class has no loadable Java class.
        @JvmStatic
        public fun getJavaClass(descriptor: DeclarationDescriptor?): Class<*>? {
            if (descriptor !is ClassDescriptor || !InlineClassUtils.isInlineClass(descriptor)) {
                return null
            }
            return descriptor.toJavaClass() ?: throw KotlinReflectionInternalError(
                "Class object for the class ${descriptor.name} cannot be found (classId=${DescriptorUtilsKt.getClassId(descriptor)})"
            )
        }

        @JvmStatic
        public fun getJavaClassOfType(type: KotlinType): Class<*>? {
            // The class comes from the type constructor's descriptor, so only inline class types
            // give a non-null value here.
            val dataRowAttributeSpacing = getJavaClass(type.constructor.declarationDescriptor)
            if (dataRowAttributeSpacing != null) {
                // For a nullable type, the class is returned only when the underlying type is
                // known, non-null, not primitive and not Nothing.
                if (TypeUtils.isNullableType(type)) {
                    val underlyingType = InlineClassUtils.unsubstitutedUnderlyingType(type)
                    if (underlyingType == null || TypeUtils.isNullableType(underlyingType) || BuiltInsUtils.isPrimitiveType(underlyingType) || BuiltInsUtils.isNothing(underlyingType)) {
                        return null
                    }
                }
                return dataRowAttributeSpacing
            }
            return null
        }

        // The `when` is exhaustive over the four statuses shown, one to one by name.
        @JvmStatic
        public fun toPaymentStatusUi(status: OrderStatus): PaymentStatusUi = when (status) {
                OrderStatus.UNKNOWN -> PaymentStatusUi.UNKNOWN
                OrderStatus.SUCCESS -> PaymentStatusUi.SUCCESS
                OrderStatus.DECLINED -> PaymentStatusUi.DECLINED
                OrderStatus.ERROR -> PaymentStatusUi.ERROR
            }

        // Treats each `%s` as a placeholder and nothing else; no other format specifiers are
        // interpreted.
        @JvmStatic
        public fun lenientFormat(template: String?, vararg args: Any?): String {
            var template: String = template ?: "null"
            // The arguments are replaced in place by their string forms.
            @Suppress("UNCHECKED_CAST")
            val arguments = args as Array<Any?>
            // A null argument becomes "null". An argument whose toString throws is logged at
            // WARNING and shown as "<Class@hash threw ExceptionClass>", so formatting itself does
            // not fail.
            for (i in arguments.indices) {
                val argument = arguments[i]
                arguments[i] = if (argument == null) {
                    "null"
                } else {
                    try {
                        argument.toString()
                    } catch (e: Exception) {
                        val objectToString = argument.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(argument))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }
            // `builder` counts the arguments consumed so far, and `placeholderEnd` is where
            // copying of the template resumes.
            var builder: Int = 0
            var placeholderEnd: Int = 0
            val sb: StringBuilder = StringBuilder(template.length + 16 * arguments.size)
            // Stops when either the arguments or the placeholders run out. For "a %s b %s" with
            // one argument the result is "a 1 b %s", since the leftover placeholder stays literal.
            while (builder < arguments.size) {
                val foundInjector: Int = template.indexOf("%s", placeholderEnd)
                if (foundInjector == -1) {
                    break
                }
                sb.append(template, placeholderEnd, foundInjector)
                sb.append(arguments[builder++])
                placeholderEnd = foundInjector + 2
            }
            // Copies the template text after the last substituted placeholder, or the whole
            // template if none was found.
            sb.append(template, placeholderEnd, template.length)
            // Leftover arguments are appended in brackets. Tracing "x=%s" with 1, 2, 3: the loop
            // gives "x=1" and stops at index 1, then this adds " [2", the loop adds ", 3", and the
            // result is "x=1 [2, 3]".
            if (builder < arguments.size) {
                sb.append(" [")
                sb.append(arguments[builder++])
                for (extras in builder..(arguments.size - 1)) {
                    sb.append(", ")
                    sb.append(arguments[extras])
                }
                sb.append(']')
            }
            return sb.toString()
        }

        // An empty requirement list returns the shared `EMPTY` instance instead of building a new
        // table.
        @JvmStatic
        public fun fromRequirementTable(table: ProtoBuf.VersionRequirementTable): VersionRequirementTable {
            if (table.requirementList.isEmpty()) {
                return VersionRequirementTable.EMPTY
            }
            return VersionRequirementTable(table.requirementList)
        }

        @JvmStatic
        public fun wrapDescriptor(
            descriptor: CallableDescriptor,
            originalDescriptor: Caller<*>,
            isGetter: Boolean
        ): Caller<*>    {
            // The original descriptor is returned unchanged only when no inline class is involved
            // anywhere: not the backing property, not any parameter, not the return type, and not
            // the receiver. A BoundStatic caller skips the receiver check.
            if (!InlineClassUtils.isGetterOfUnderlyingPropertyOfValueClass(descriptor)) {
                val hasInlineParameter = descriptor.valueParameters.any { parameter ->
                    InlineClassUtils.isInlineClassType(parameter.type)
                }
                if (!hasInlineParameter) {
                    val returnType = descriptor.returnType
                    val returnsInlineClass = returnType != null && InlineClassUtils.isInlineClassType(returnType)
                    if (!returnsInlineClass) {
                        if (originalDescriptor is BoundStatic) {
                            return originalDescriptor
                        }
                        // Despite its name, `resolveReturnType` yields the receiver type here, so
                        // this checks whether the receiver is an inline class.
                        val receiverType = resolveReturnType(descriptor)
                        if (receiverType == null || !InlineClassUtils.isInlineClassType(receiverType)) {
                            return originalDescriptor
                        }
                    }
                }
            }
            // Reached when any inline class is involved. The cast throws ClassCastException if the
            // descriptor is not a CallableMemberDescriptor.
            return ValueClassAwareCaller(descriptor as kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor, originalDescriptor, isGetter)
        }

        // `color` is read as packed Constraints, and the returned Long is the packed value of new
        // Constraints.
        @JvmStatic
        public fun adjustPosition(color: Long, isNumeric: Boolean, charCount: Int, decimalPlaces: Float): Long  {
            // The incoming max width caps the result only when it is bounded and the input is
            // numeric or `charCount` is 2, 4 or 5; otherwise the cap is Int.MAX_VALUE.
            val limit: Int = if ((isNumeric || charCount == 2 || charCount == 4 || charCount == 5) && Constraints(color).hasBoundedWidth) {
                Constraints(color).maxWidth
            } else {
                Integer.MAX_VALUE
            }
            // Minimum width and height become 0, max height is kept, and max width is
            // `decimalPlaces` rounded up then clamped. With min 0, bounded max 100 and a numeric
            // input, 37.2 gives 38 and 250 gives 100; with `charCount` 3 and not numeric, 250
            // stays 250.
            return Constraints.fitPrioritizingWidth(
                0,
                if (Constraints(color).minWidth != limit) decimalPlaces.ceilToIntPx().coerceIn(
                    Constraints(color).minWidth, limit
                ) else limit,
                0,
                Constraints(color).maxHeight
            ).value
        }

        // The extension receiver wins when both receivers exist.
        @JvmStatic
        public fun resolveReturnType(descriptor: CallableDescriptor): KotlinType?   {
            val extensionReceiver = descriptor.extensionReceiverParameter
            val dispatchReceiver = descriptor.dispatchReceiverParameter
            if (extensionReceiver != null) {
                return extensionReceiver.type
            }
            if (dispatchReceiver != null) {
                // For a constructor the dispatch receiver's own type is used. Other members use
                // the containing class's default type, or null when their container is not a
                // class.
                if (descriptor is ConstructorDescriptor) {
                    return dispatchReceiver.type
                }
                val containingDeclaration = descriptor.containingDeclaration
                val classDescriptor = containingDeclaration as? ClassDescriptor
                return classDescriptor?.defaultType
            }
            return null
        }

        // Returns `value` unchanged for an inline class's underlying property, when there is no
        // receiver type, or when that type yields no inline class per `getJavaClassOfType`.
        // Otherwise it reflectively calls the class's unbox method on `value`.
        @JvmStatic
        public fun unboxIfInline(value: Any?, descriptor: CallableDescriptor): Any?    {
            if (descriptor is PropertyDescriptor && InlineClassUtils.isUnderlyingPropertyOfInlineClass(descriptor)) {
                return value
            }
            val returnType = resolveReturnType(descriptor) ?: return value
            val aClass = getJavaClassOfType(returnType) ?: return value
            return getUnboxMethod(aClass, descriptor).invoke(value)
        }

        // Looks up a declared method with no parameters by that exact name. If it is missing, the
        // error names both the class and the descriptor.
        @JvmStatic
        public fun getUnboxMethod(jClass: Class<*>, descriptor: CallableDescriptor): Method = try {
                jClass.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                throw KotlinReflectionInternalError("No unbox method found in inline class: ${jClass} (calling ${descriptor})")
            }

        // Returns false at once if `error` already carries a DiagnosticComposeException, so
        // repeated calls never attach a second one and `producer` is not even invoked.
        @JvmStatic
        @OptIn(androidx.compose.runtime.tooling.ComposeToolingApi::class)
        public fun attachComposeDiagnostics(error: Throwable, producer: () -> Any?): Boolean   {
            val apiLevel = BuildVersion.sdkVersion
            // Below SDK 19 `getSuppressed` is found by reflection among the public methods, and a
            // missing method or null result becomes an empty list. An unknown (null) SDK level
            // takes the direct path.
            val suppressedList: List<*> = if (apiLevel != null && apiLevel < 19) {
                val getSuppressed = Throwable::class.java.methods.find { it.name == "getSuppressed" }
                if (getSuppressed != null) {
                    val suppressed = getSuppressed.invoke(error)
                    if (suppressed != null) {
                        @Suppress("UNCHECKED_CAST")
                        java.util.Arrays.asList(*(suppressed as Array<Throwable>))
                    } else {
                        emptyList<Throwable>()
                    }
                } else {
                    emptyList<Throwable>()
                }
            } else {
                java.util.Arrays.asList(*error.suppressed)
            }
            for (i in suppressedList.indices) {
                if (suppressedList[i] is DiagnosticComposeException) {
                    return false
                }
            }
            var recordComposition = false
            var diagnostic: Throwable? = null
            try {
                // With source information present, the trace is recorded only if some frame has
                // `sourceInfo`; without it, any non-empty frame list is enough. A null trace
                // records nothing.
                val row = producer.invoke() as ComposeStackTrace?
                if (row != null) {
                    if (row.hasSourceInformation) {
                        recordComposition = row.frames.any { it.sourceInfo != null }
                    } else if (row.frames.isNotEmpty()) {
                        recordComposition = true
                    }
                }
                if (recordComposition) {
                    diagnostic = DiagnosticComposeException(row!!)
                }
            } catch (e: Throwable) {
                // Any Throwable from `producer`, the cast or the constructor is attached as the
                // suppressed diagnostic in place of a wrapped trace.
                diagnostic = e
            }
            if (diagnostic != null) {
                error.addSuppressed(diagnostic)
            }
            // Reports whether the trace was judged worth recording, not whether something was
            // attached: a producer that throws still has its exception attached, yet the call
            // returns false.
            return recordComposition
        }
    }
}
