/*
 * Holds every option of one image request as read-only values and gives the request value
 * equality. equals compares every constructor field, and hashCode mixes the same fields in the
 * same order with the usual multiply-by-31 scheme. It also multiplies by extra powers of 31 where
 * no field is stored, which keeps each field's position weight fixed. The companion passes an
 * existing request on to ContentGroupVodAllOnboardingPreviewCreator.
 */
package app.image.request

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import coil.target.Target
import app.image.transition.TransitionFactory
import app.layout.dimension.DimensionResolver
import app.network.RequestDispatcher
import coil.request.CachePolicy
import coil.size.Precision
import coil.size.Scale
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Because context and lifecycle take part in equality, two requests that differ only in the screen
 * or lifecycle they came from never compare equal.
 */
internal class ImageRequest2(
    val context: Context,
    val data: Any,


    val target: Target?,

    val bitmapConfig: Bitmap.Config,

    val precision: Precision,


    val transformations: List<*>,

    val transitionFactory: TransitionFactory,

    val dispatcher: RequestDispatcher,

    val parameters: RequestParameters,

    val hardwareEnabled: Boolean,

    val rgb565Enabled: Boolean,

    val premultipliedAlpha: Boolean,

    val crossfadeEnabled: Boolean,

    val memoryCachePolicy: CachePolicy,

    val diskCachePolicy: CachePolicy,

    val networkCachePolicy: CachePolicy,


    val fetchDispatcher: CoroutineDispatcher,

    val decodeDispatcher: CoroutineDispatcher,

    val transformDispatcher: CoroutineDispatcher,

    val drawDispatcher: CoroutineDispatcher,

    val lifecycle: Lifecycle,

    val sizeResolverHolder: DimensionResolver,

    val scale: Scale,

    val extras: RequestExtras,


    val sizing: ImageSizing,

    val defaults: ImageRequestDefaults
) {

    /**
     * Every field, context and lifecycle included, must match; any field added here must also be
     * mixed into hashCode, or equal requests could hash apart.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check is a shortcut; after the is-check, other is smart-cast, and the &&
        // chain stops at the first field that differs.
        if (this === other) return true
        // transformations compare element by element, in order, as List equality does.
        return other is ImageRequest2 &&
            context == other.context &&
            data == other.data &&
            target == other.target &&
            bitmapConfig == other.bitmapConfig &&
            precision == other.precision &&
            transformations == other.transformations &&
            transitionFactory == other.transitionFactory &&
            dispatcher == other.dispatcher &&
            parameters == other.parameters &&
            hardwareEnabled == other.hardwareEnabled &&
            rgb565Enabled == other.rgb565Enabled &&
            premultipliedAlpha == other.premultipliedAlpha &&
            crossfadeEnabled == other.crossfadeEnabled &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy &&
            fetchDispatcher == other.fetchDispatcher &&
            decodeDispatcher == other.decodeDispatcher &&
            transformDispatcher == other.transformDispatcher &&
            drawDispatcher == other.drawDispatcher &&
            lifecycle == other.lifecycle &&
            sizeResolverHolder == other.sizeResolverHolder &&
            scale == other.scale &&
            extras == other.extras &&
            sizing == other.sizing &&
            defaults == other.defaults
    }

    override fun hashCode(): Int {
        // The seed is the context hash with no added constant; each later step is result = 31 *
        // result + h, so context 1 then data 2 gives 31 * 1 + 2 = 33.
        var result = context.hashCode()
        result = 31 * result + data.hashCode()
        // A null target hashes as 0.
        result = 31 * result + target.hashCode()
        // slots of options that are not stored
        result *= 31 * 31 * 31
        // Multiplying by 29,791 equals mixing in three zero hashes, since 31 * r + 0 done three
        // times gives r * 31^3.
        result = 31 * result + bitmapConfig.hashCode()
        // One empty slot before precision.
        result *= 31
        result = 31 * result + precision.hashCode()
        // Two empty slots before transformations.
        result *= 31 * 31
        result = 31 * result + transformations.hashCode()
        result = 31 * result + transitionFactory.hashCode()
        result = 31 * result + dispatcher.hashCode()
        result = 31 * result + parameters.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false, so every flag shifts the result
        // even when false.
        result = 31 * result + hardwareEnabled.hashCode()
        result = 31 * result + rgb565Enabled.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + crossfadeEnabled.hashCode()
        // CachePolicy is an enum, whose hashCode is identity-based, so these hashes only hold
        // within one process and should not be stored.
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + fetchDispatcher.hashCode()
        result = 31 * result + decodeDispatcher.hashCode()
        result = 31 * result + transformDispatcher.hashCode()
        result = 31 * result + drawDispatcher.hashCode()
        result = 31 * result + lifecycle.hashCode()
        result = 31 * result + sizeResolverHolder.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + extras.hashCode()
        // Seven empty slots, split as 31^3 = 29,791 and 31^4 = 923,521 since 31^7 exceeds Int
        // range; the running result wraps on overflow, which hashing tolerates.
        result *= 31 * 31 * 31
        // Reordering fields here changes every hash but keeps equal requests hashing alike; the
        // only rule is to mix exactly the fields equals compares.
        result *= 31 * 31 * 31 * 31
        // sizing and defaults bring their own hashes, which include their own empty slots.
        result = 31 * result + sizing.hashCode()
        result = 31 * result + defaults.hashCode()
        return result
    }

    companion object {
        /**
         * The second argument is always the request's own context, so the two arguments cannot
         * disagree.
         */
        fun newBuilder(request: ImageRequest2) = ContentGroupVodAllOnboardingPreviewCreator(request, request.context)
    }
}
