/*
 * Static helpers with no mutable state of their own: boxing of JVM primitive type descriptors,
 * pointer sample bookkeeping, file and stream copying, mapping of menu ids and focus directions, a
 * small least-squares polynomial fit, and future and bitmap utilities. updateCaches mutates the
 * object reached through its SourceCache argument, and the file helpers share closeQuietly so that
 * streams are closed on every exit path.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.util.graphics

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.media3.exoplayer.ExoPlayer
import checks.DescriptorCheck
import com.airbnb.epoxy.i_2
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.model.StaticMenuId
import androidx.compose.runtime.Composer
import orientation.OrientationDirection as Direction
import geometry.OffsetMath
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import jvmnames.ClassNames
import jvmtypes.JvmTypeDescriptor
import jvmtypes.PrimitiveTypeDescriptor
import jvmtypes.TypeDescriptorFactory
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import menuitems.MenuItemModel
import playerwrappers.DelegatingExoPlayer
import pointer.CacheEntry
import pointer.PointerChanges
import preconditions.Errors
import resources.ResourcesProvider
import sampling.SampleRing
import app.support.SourceCache
import androidx.compose.ui.unit.Density
import drm.error.ListLinker

object PlayerManifest {

    const val DEFAULT_CACHE_MODE = 0
    const val DEFAULT_LOAD_FLAGS = 0
    const val DEFAULT_STYLE = 0

    /**
     * With boxPrimitive false, a non-primitive descriptor, or no primitiveType, the input is
     * returned unchanged; otherwise the primitive's wrapper class becomes an object type
     * descriptor, so int maps to java/lang/Integer.
     */
    fun mapPrimitiveType(possiblyPrimitiveType: Any, boxPrimitive: Boolean): Any {
        if (!boxPrimitive) {
            return possiblyPrimitiveType
        }
        val descriptor = possiblyPrimitiveType as JvmTypeDescriptor
        if (descriptor !is PrimitiveTypeDescriptor) {
            return descriptor
        }
        val jvmPrimitiveType: JvmPrimitiveType = descriptor.primitiveType ?: return descriptor
        val internalName = ClassNames.byFqNameWithoutInnerClasses(jvmPrimitiveType.wrapperFqName).internalName()
        return TypeDescriptorFactory.createObjectType(internalName)
    }


    /**
     * Feeds one pointer event into g.target. tracker.B is compared with, then set to, each event's
     * timestamp; a press start first empties both SampleRings. For events that are not releases,
     * each historical sample and then the current one are passed to b, with offset subtracted from
     * every position.
     */
    fun updateCaches(
        g: SourceCache,
        o: CacheEntry,
        offset: Long
    ) {
        val tracker = g.target as i_2
        val secondarySamples = tracker.C as SampleRing
        val primarySamples = tracker.A as SampleRing

        if (PointerChanges.isPressStart(o)) {
            primarySamples.samples.fill(null)
            primarySamples.index = 0
            secondarySamples.samples.fill(null)
            secondarySamples.index = 0
            tracker.B = 0L
        }
        if (!PointerChanges.isPressEnd(o)) {
            (o.history ?: emptyList()).forEach {
                tracker.b(it.timestamp, OffsetMath.minus(it.position, offset))
            }
            tracker.b(o.timestamp, OffsetMath.minus(o.position, offset))
        }
        // Drop stale samples when the release comes long after the last event
        if (PointerChanges.isPressEnd(o) && o.timestamp - tracker.B > 40L) {
            primarySamples.samples.fill(null)
            primarySamples.index = 0
            secondarySamples.samples.fill(null)
            secondarySamples.index = 0
            tracker.B = 0L
        }
        tracker.B = o.timestamp
    }

    /**
     * A null argument is ignored and an IOException from close is swallowed; other exceptions
     * still propagate.
     */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }

    fun clamp(value: Int, minimum: Int, maximum: Int): Int {
        if (value < minimum) {
            return minimum
        }
        return if (value > maximum) maximum else value
    }

    /**
     * The raw stream is closed in finally whether or not the copy succeeds; an unknown resource id
     * throws from openRawResource rather than returning false.
     */
    fun copyRawResource(file: File?, resources: Resources, i: Int): Boolean {
        var inputStream: InputStream? = null
        try {
            inputStream = resources.openRawResource(i)
            return copyStreamToFile(file, inputStream)
        } finally {
            closeQuietly(inputStream)
        }
    }

    /**
     * Overwrites file with the whole stream in 1024-byte chunks, returning true at end of stream
     * or logging and returning false on IOException. Disk writes are permitted on the calling
     * thread meanwhile, and the previous StrictMode policy is restored after the output stream is
     * closed.
     */
    fun copyStreamToFile(file: File?, inputStream: InputStream): Boolean {
        val threadPolicy = StrictMode.allowThreadDiskWrites()
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file, false)
            val buf = ByteArray(1024)
            while (true) {
                val len = inputStream.read(buf)
                if (len != -1) {
                    fileOutputStream.write(buf, 0, len)
                } else {
                    return true
                }
            }
        } catch (e: IOException) {
            Log.e(
                "TypefaceCompatUtil",
                "Error copying resource contents to temp file: " + e.message
            )
            return false
        } finally {
            closeQuietly(fileOutputStream)
            StrictMode.setThreadPolicy(threadPolicy)
        }
    }

    fun toMenuItemModel(
        id: StaticMenuId,
        resourcesProvider: ResourcesProvider
    ): MenuItemModel {
        // The when has no else branch, so every StaticMenuId constant needs a title here or the
        // code will not compile.
        val title = when (id) {
            StaticMenuId.CREATE_PROFILE ->
                resourcesProvider.getString(R.string.menu_create_profile)
            StaticMenuId.LOGOUT ->
                resourcesProvider.getString(R.string.settings_logout_title)
        }
        return MenuItemModel(
            id = id.name,
            title = title
        )
    }

    /**
     * Loops over a.size, so b must be at least as long as a or an ArrayIndexOutOfBoundsException
     * is thrown.
     */
    fun dot(a: FloatArray, b: FloatArray): Float {

        var sum = 0.0f
        val num = a.size
        for (i in 0 until num) {
            sum += a[i] * b[i]
        }
        return sum
    }

    fun dimenToSize(i: Int, composer: Composer): Long {
        val context = composer.consume(LocalContext) as Context
        val density = composer.consume(LocalDensity) as Density
        // getDimension returns pixels, so dividing by density gives dp before
        // ListLinker.packFloatBits packs the value.
        return ListLinker.packFloatBits(context.resources.getDimension(i) / density.density, 4294967296L)
    }

    /**
     * Only the four arrow directions map to a value; any other input, such as FOCUS_FORWARD,
     * returns null.
     */
    fun directionFromFocus(focusDirection: Int): Direction? {
        return when (focusDirection) {
            View.FOCUS_LEFT -> Direction.horizontalBackward
            View.FOCUS_RIGHT -> Direction.horizontalForward
            View.FOCUS_UP -> Direction.verticalBackward
            View.FOCUS_DOWN -> Direction.verticalForward
            else -> null
        }
    }

    /**
     * The future must already be done, which is checked up front. An interrupted get is retried,
     * and the interrupt flag is set again in finally so it is not lost; an ExecutionException
     * passes through.
     */
    @Throws(ExecutionException::class)
    fun <V> getUninterruptibly(future: Future<V>): V {
        ListLinker.checkStateObject(future, "Future was expected to be done: %s", future.isDone)
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    fun firebasePerformanceUrl(projectId: String, appId: String): String {
        return "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"
    }

    /**
     * Names combine process id, thread id and a suffix from 0 to 99, and createNewFile returns
     * false for an existing name, so the first free name wins. A throwing suffix is skipped; null
     * comes back if there is no cache dir or all 100 names fail.
     */
    fun createTempFontFile(context: Context): File? {
        val cacheDir = context.cacheDir ?: return null
        val prefix = ".font${Process.myPid()}-${Process.myTid()}-"
        for (i in 0..99) {
            val file = File(cacheDir, prefix + i)
            try {
                if (file.createNewFile()) {
                    return file
                }
            } catch (e: IOException) {
            }
        }
        return null
    }

    fun getDescriptionOrNull(check: DescriptorCheck, callerDescriptor: a_2): String? {
        return if (check.isSatisfiedBy(callerDescriptor)) null else check.getDescription()
    }

    /**
     * Maps the whole file read-only; use closes the descriptor and stream on return, and the
     * mapping stays valid after its channel closes. A null descriptor or any IOException,
     * including a missing file, gives null.
     */
    fun mapFileToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
        try {
            context.contentResolver.openFileDescriptor(uri, "r", null)?.use { pfd ->
                FileInputStream(pfd.fileDescriptor).use { fis ->
                    val channel = fis.channel
                    return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
                }
            }
        } catch (e: IOException) {
        }
        return null
    }

    /**
     * Least-squares fit of degree min(2, count - 1) to the first count points, written into
     * coefficients from the constant term upward, so coefficients needs degree + 1 slots. Rows of
     * basis hold powers of x; Gram-Schmidt orthonormalizes them into ortho while h collects the
     * upper-triangular products, and back substitution then yields the coefficients.
     */
    fun fitPolynomial(x: FloatArray, y: FloatArray, count: Int, coefficients: FloatArray) {
        val degree = 2.coerceAtMost(count - 1)
        if (count == 0) {
            Errors.illegalArgument("At least one point must be provided")
        }
        val m = degree + 1
        val basis: Array<FloatArray> = Array(m) { FloatArray(count) }
        for (i in 0 until count) {
            basis[0][i] = 1.0f
            for (j in 1 until m) {
                basis[j][i] = basis[j - 1][i] * x[i]
            }
        }
        val ortho: Array<FloatArray> = Array(m) { FloatArray(count) }
        val h: Array<FloatArray> = Array(m) { FloatArray(m) }
        for (i in 0 until m) {
            val alpha = ortho[i]
            System.arraycopy(basis[i], 0, alpha, 0, count)
            for (k in 0 until i) {
                val beta = ortho[k]
                val dot = dot(alpha, beta)
                for (l in 0 until count) {
                    alpha[l] -= dot * beta[l]
                }
            }
            // The norm is floored at 1e-6, so a row that vanishes, as with repeated x values, does
            // not cause a division by zero.
            val f = 1.0f / Math.sqrt(dot(alpha, alpha).toDouble()).toFloat().coerceAtLeast(1.0E-6f)
            for (l in 0 until count) {
                alpha[l] *= f
            }
            val hRow = h[i]
            for (l in 0 until m) {
                hRow[l] = if (l < i) 0.0f else dot(alpha, basis[l])
            }
        }
        // Example: points (0, 1) and (1, 3) give degree 1, and solving from the highest term down
        // yields coefficients 1 and 2, that is y = 1 + 2x.
        for (i in degree downTo 0) {
            var sum = dot(ortho[i], y)
            val hRow = h[i]
            for (j in degree downTo i + 1) {
                sum -= hRow[j] * coefficients[j]
            }
            coefficients[i] = sum / hRow[i]
        }
    }



    /**
     * A DelegatingExoPlayer passes the call on to the player it wraps instead of handling it
     * itself.
     */
    fun setPlayWhenReady(exoPlayer: ExoPlayer, playWhenReady: Boolean) {
        if (exoPlayer is DelegatingExoPlayer) {
            exoPlayer.delegate.t0(playWhenReady)
        } else {
            exoPlayer.t0(playWhenReady)
        }
    }


    /**
     * A BitmapDrawable returns its own bitmap when the size already matches and a filtered, scaled
     * copy otherwise; a null bitmap throws IllegalArgumentException.
     */
    fun drawableToBitmap(
        drawable: Drawable, widthPixels: Int, heightPixels: Int
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmapDrawable = drawable as BitmapDrawable
            val bitmap = bitmapDrawable.bitmap ?: throw IllegalArgumentException("bitmap is null")
            if (bitmap.width != widthPixels || bitmap.height != heightPixels) {
                return Bitmap.createScaledBitmap(bitmap, widthPixels, heightPixels, true)
            }
            return bitmap
        }

        val bounds = drawable.bounds
        val originalLeft = bounds.left
        val originalTop = bounds.top
        val originalRight = bounds.right
        val originalBottom = bounds.bottom

        // Other drawables are drawn into a new ARGB_8888 bitmap with their bounds stretched to the
        // target size, and the original bounds are restored afterwards so the caller's layout is
        // unchanged.
        val bitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, widthPixels, heightPixels)
        drawable.draw(Canvas(bitmap))
        drawable.setBounds(originalLeft, originalTop, originalRight, originalBottom)
        return bitmap
    }


    fun directionToFocus(f: Direction): Int {
        if (f.isHorizontal()) {
            return if (f.sign() == 1) View.FOCUS_RIGHT else View.FOCUS_LEFT
        }
        return if (f.sign() == 1) View.FOCUS_DOWN else View.FOCUS_UP
    }

    // Values are ordinal + 1; unknown ordinals fall back to the first value
    fun valueForOrdinal(ordinal: Int): Int {
        // Example: ordinal 2 returns 3, while ordinal 7 matches nothing and returns 1.
        for (value in intArrayOf(1, 2, 3)) {
            if (value - 1 == ordinal) return value
        }
        return 1
    }
}
