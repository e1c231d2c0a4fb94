/*
 * Each ScrollPhysics method overridden here is forwarded to whatever physics the subclass returns
 * for the given direction, and a view's offset is reported as its vertical translation. The
 * companion holds separate static helpers: dimension scaling with -Float.MAX_VALUE as the unset
 * marker, range checks and null-aware comparison, bitmap decoding with downsampling and EXIF
 * rotation, a lazily created shared ImageUrlProvider, JVM erasure of Kotlin types, bundle lookup,
 * caption size-span removal and style-node merging. The only state these helpers share is the
 * instance held in ImageUrlProvider.instance. When kind is 10, hashing and printing go by simple
 * class name instead of object identity.
 */
package app.state4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.ParserException
import app.captions.TextState
import app.dispatch.StringBuilderUtils
import app.exif.ExifReader
import app.format.MessageJoiner
import app.image2.ImageUrlProvider
import app.recycler.focus.FocusAwareRecyclerView
import app.scroll.physics.ScrollPhysics
import app.storage3.ConfigProvider
import app.storage3.MyVideoEmptyRowPreviewCreator
import app.storage3.PreviewModel
import app.styles.MergeNode
import app.text.Strings
import app.transition.TranslationProvider
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import paging.bounds.AnimationController
import paging.bounds.Bounds
import paging.bounds.OffsetInterpolator
import orientation.OrientationDirection
import java.io.ByteArrayInputStream
import java.io.IOException

abstract class BaseSwipeHandler(val kind: Int) : ScrollPhysics, TranslationProvider {

    companion object {
        // -Float.MAX_VALUE marks an unset dimension.
        @JvmStatic
        fun scaleDimension(value: Float, mode: Int, rawSize: Int, innerSize: Int): Float {
            // An unset input stays unset whatever the mode, so callers can test the result against
            // the same marker.
            if (value == -Float.MAX_VALUE) {
                return -Float.MAX_VALUE
            }
            // The mode picks the base: for example, 0.5 with innerSize 200 under mode 0 gives 100,
            // with rawSize 300 under mode 1 gives 150, mode 2 returns 0.5 unchanged, and any other
            // mode yields the unset marker.
            return when (mode) {
                0 -> value * innerSize.toFloat()
                1 -> value * rawSize.toFloat()
                2 -> value
                else -> -Float.MAX_VALUE
            }
        }

        @JvmStatic
        fun checkRange(from: Int, to: Int, size: Int) {
            // Bounds are checked before order, so from=-1, to=0 fails as out of bounds; to equal
            // to size is accepted, making the range half-open.
            if (from < 0 || to > size) {
                throw IndexOutOfBoundsException(
                    Strings.builderOf("fromIndex: ", from, ", toIndex: ", ", size: ", to).append(size).toString()
                )
            } else if (from > to) {
                throw IllegalArgumentException(MessageJoiner.join("fromIndex: ", from, to, " > toIndex: "))
            }
        }

        @JvmStatic
        fun compareNullable(v1: Comparable<Any>?, v2: Comparable<Any>?): Int {
            // Identical references, including two nulls, compare equal; otherwise null sorts
            // first, and only non-null pairs reach compareTo.
            return when {
                v1 === v2 -> 0
                v1 == null -> -1
                v2 == null -> 1
                else -> v1.compareTo(v2)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeSampledBitmap(length: Int, bytes: ByteArray, requestedSize: Int): Bitmap {
            var opts: BitmapFactory.Options? = null
            // A requestedSize of -1 decodes at full size with null options; otherwise a
            // bounds-only pass reads the dimensions without allocating pixels.
            if (requestedSize != -1) {
                opts = BitmapFactory.Options()
                opts.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(bytes, 0, length, opts)
                var size = maxOf(opts.outWidth, opts.outHeight)
                opts.inJustDecodeBounds = false
                opts.inSampleSize = 1
                // The sample size doubles while the longer side is strictly larger than requested:
                // 4000x3000 with requestedSize 1000 goes 4000, 2000, 1000 and stops at
                // inSampleSize 4.
                while (size > requestedSize) {
                    opts.inSampleSize *= 2
                    size /= 2
                }
            }
            val bmp = BitmapFactory.decodeByteArray(bytes, 0, length, opts)
            opts?.inSampleSize = 1
            // A null bitmap means the bytes could not be decoded; this is raised as a
            // ParserException instead of returning null.
            if (bmp == null) {
                throw ParserException.a(IllegalStateException(), "Could not decode image data")
            }
            // Rotate according to the EXIF orientation of the image data.
            val rotation = ByteArrayInputStream(bytes).use { ExifReader(it) }
            // Orientation values 3 and 4 rotate by 180 degrees, 5 and 8 by 270, 6 and 7 by 90;
            // every other value keeps the decoded bitmap.
            val angle = when (rotation.orientation) {
                3, 4 -> 180
                5, 8 -> 270
                6, 7 -> 90
                else -> 0
            }
            return if (angle != 0) {
                val matrix = Matrix()
                matrix.postRotate(angle.toFloat())
                // A new bitmap is built from the whole source with filtering off; width and height
                // swap for 90 and 270.
                Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, false)
            } else bmp
        }

        @JvmStatic
        fun toModel(model: MyVideoEmptyRowPreviewCreator): PreviewModel = PreviewModel(model.primary, model.secondary)

        @JvmStatic
        fun getInstance(): ImageUrlProvider {
            // Double-checked locking: the unlocked test skips the monitor once the instance
            // exists, and the second test inside the lock stops two threads from both creating
            // one; sp is set before the instance is stored.
            if (ImageUrlProvider.instance == null) {
                synchronized(ImageUrlProvider::class.java) {
                    if (ImageUrlProvider.instance == null) {
                        ImageUrlProvider.instance = ImageUrlProvider().also {
                            it.sp = ConfigProvider(5)
                        }
                    }
                }
            }
            return ImageUrlProvider.instance!!
        }

        @JvmStatic
        fun classOfType(type: KClassifier): KClass<*> {
            // A class is its own erasure; any classifier that is neither a class nor a type
            // parameter throws.
            if (type is KClass<*>) {
                return type
            }
            if (type !is KTypeParameter) {
                throw KotlinReflectionInternalError(StringBuilder("Cannot calculate JVM erasure for type: ").append(type).toString())
            }
            val upperBounds = type.upperBounds
            // Prefer the first bound that is a class, neither an interface nor an annotation.
            var bound: KType? = null
            // Each bound is cast to KTypeImpl to reach its descriptor; for T : Comparable<T>,
            // Number the loop skips the interface and picks Number.
            for (candidate in upperBounds) {
                val descriptor = (candidate as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                if (descriptor != null && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS) {
                    bound = candidate
                    break
                }
            }
            // When every bound is an interface or annotation, the first bound is used, so T :
            // Comparable<T> erases to Comparable.
            if (bound == null) {
                bound = upperBounds.firstOrNull()
            }
            if (bound != null) {
                // Recursing through classOfKType erases a bound that is itself a type parameter; a
                // parameter with no bounds yields Any.
                return classOfKType(bound)
            }
            return Any::class
        }

        @JvmStatic
        fun classOfKType(type: KType): KClass<*> {
            // A type without a classifier cannot be erased and throws the same error as
            // classOfType.
            return type.classifier?.let { classOfType(it) }
                ?: throw KotlinReflectionInternalError(StringBuilder("Cannot calculate JVM erasure for type: ").append(type).toString())
        }

        /**
         * getBundle returns null both for a missing key and for a value that is not a Bundle, so
         * both cases throw.
         */
        @JvmStatic
        fun getRequiredBundle(key: String, bundle: Bundle): Bundle =
            bundle.getBundle(key) ?: throw IllegalArgumentException(
                StringBuilderUtils.concat("No valid saved state was found for the key '", key, "'. " +
                    "It may be missing, null, or not of the expected type. This can occur if " +
                    "the value was saved with a different type or if the saved state was modified unexpectedly.")
            )

        @JvmStatic
        fun clearSizeSpans(state: TextState) {
            // Both size fields go back to their unset markers, so no size from the old text
            // survives.
            state.textSize = -Float.MAX_VALUE
            state.textSizeType = Int.MIN_VALUE
            val text = state.text
            if (text is Spanned) {
                // Spanned text that cannot be changed is copied into a SpannableString, and the
                // image is cleared with it; text that carries no spans is left as it is.
                if (text !is Spannable) {
                    state.text = SpannableString.valueOf(text)
                    state.image = null
                }
                val spannable = state.text as Spannable
                // Asking for Any returns every span; only absolute and relative size spans are
                // removed, other styling stays.
                for (span in spannable.getSpans(0, spannable.length, Any::class.java)) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        @JvmStatic
        fun mergeNodes(node: MergeNode?, deps: Array<out String>?, nodeProvider: Map<String, MergeNode>): MergeNode? {
            // With no node, the deps decide: null gives null, one entry returns that lookup
            // directly (null if the key is absent), several build a new MergeNode with each lookup
            // in order, and an empty array returns null.
            if (node == null) {
                if (deps == null) {
                    return null
                }
                if (deps.size == 1) {
                    return nodeProvider[deps[0]]
                }
                if (deps.size > 1) {
                    return MergeNode().also {
                        for (dep in deps) {
                            it.add(nodeProvider[dep])
                        }
                    }
                }
            } else {
                // An existing node is changed in place by appending each looked-up dependency and
                // is then returned; null or empty deps leave it untouched.
                if (deps != null && deps.size == 1) {
                    node.add(nodeProvider[deps[0]])
                    return node
                }
                if (deps != null && deps.size > 1) {
                    for (dep in deps) {
                        node.add(nodeProvider[dep])
                    }
                }
            }
            return node
        }
    }

    override fun createSnapTarget(direction: OrientationDirection, visibleSize: Int, itemCount: Int, layoutManager: FocusAwareRecyclerView, orientationHelper: OffsetInterpolator?): AnimationController? {
        return resolvePhysics(direction).createSnapTarget(direction, visibleSize, itemCount, layoutManager, orientationHelper)
    }

    override suspend fun computeVelocityAdjust(direction: OrientationDirection, velocity: Int?): Any {
        return resolvePhysics(direction).computeVelocityAdjust(direction, velocity)
    }

    abstract fun isInteractive(): Boolean

    override fun shouldSnapOnRelease(direction: OrientationDirection, force: Boolean, success: Boolean): Boolean {
        return resolvePhysics(direction).shouldSnapOnRelease(direction, force, success)
    }

    /**
     * Called anew for each forwarded call, so the chosen physics can differ per direction and
     * between calls.
     */
    abstract fun resolvePhysics(direction: OrientationDirection): ScrollPhysics

    override fun getVisibleItemCount(direction: OrientationDirection): Int {
        return resolvePhysics(direction).getVisibleItemCount(direction)
    }

    override fun getItemsPerPage(layoutManager: FocusAwareRecyclerView, direction: OrientationDirection): Int? {
        return resolvePhysics(direction).getItemsPerPage(layoutManager, direction)
    }

    abstract fun getChildAt(index: Int): View

    override fun createSnapTargetForRecycler(direction: OrientationDirection, itemCount: Int, scrollVector: Int, context: RecyclerView, orientationHelper: OffsetInterpolator?): AnimationController? {
        return resolvePhysics(direction).createSnapTargetForRecycler(direction, itemCount, scrollVector, context, orientationHelper)
    }

    override fun getDistanceFactor(direction: OrientationDirection, itemCount: Long): Float {
        return resolvePhysics(direction).getDistanceFactor(direction, itemCount)
    }

    override fun isFlingAllowed(direction: OrientationDirection, velocity: Float, visibleSize: Int, offset: Float): Boolean {
        return resolvePhysics(direction).isFlingAllowed(direction, velocity, visibleSize, offset)
    }

    override fun getOffsetForTarget(direction: OrientationDirection, holdState: Bounds): Long {
        return resolvePhysics(direction).getOffsetForTarget(direction, holdState)
    }

    /**
     * With kind 10, all instances of the same subclass hash alike; other kinds keep identity
     * hashing.
     */
    override fun hashCode(): Int = if (kind == 10) toString().hashCode() else super.hashCode()

    /**
     * simpleName!! throws for classes with no simple name, such as anonymous subclasses.
     */
    override fun toString(): String = if (kind == 10) javaClass.kotlin.simpleName!! else super.toString()

    /**
     * Only vertical translation is used; the group does not affect the result.
     */
    override fun translationOffset(view: View, group: ViewGroup): Float {
        return view.translationY
    }
}
