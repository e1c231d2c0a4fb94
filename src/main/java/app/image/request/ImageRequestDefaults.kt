/*
 * Gathers the default image-loading settings: which coroutine dispatchers run fetch, decode,
 * transform and interceptor work, plus the transition, precision, bitmap and cache defaults. Every
 * field is a fixed initializer, so each instance starts with the same values. equals compares all
 * eleven fields. hashCode also mixes in four constant slots for options this class does not store.
 */
package app.image.request

import android.graphics.Bitmap
import app.image.BitmapUtils
import coil.transition.Transition.Factory as DefaultTransitionFactory
import coil.transition.Transition.Factory as TransitionFactory
import coil.request.CachePolicy
import coil.size.Precision
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ImageRequestDefaults {
    /**
     * Fetch work runs on Dispatchers.IO, off the main thread.
     */
    val fetchDispatcher: CoroutineDispatcher = Dispatchers.IO
    val decodeDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Transform work shares the decode dispatcher, Dispatchers.IO. Interceptors use
     * Main.immediate, which runs at once, without redispatch, when already on the main thread.
     */
    val transformDispatcher: CoroutineDispatcher = decodeDispatcher
    val interceptorDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
    /**
     * NONE means no animated transition is applied when a result is shown.
     */
    val transitionFactory: DefaultTransitionFactory = TransitionFactory.NONE
    val precision: Precision = Precision.AUTOMATIC
    val bitmapConfig: Bitmap.Config = BitmapUtils.DEFAULT_CONFIG
    /**
     * Lets hardware bitmaps be used by default.
     */
    val allowHardware: Boolean = true
    /**
     * ENABLED allows both reading and writing for each of the three cache layers.
     */
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED
    val diskCachePolicy: CachePolicy = CachePolicy.ENABLED
    val networkCachePolicy: CachePolicy = CachePolicy.ENABLED

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageRequestDefaults) return false
        return fetchDispatcher == other.fetchDispatcher &&
            decodeDispatcher == other.decodeDispatcher &&
            transformDispatcher == other.transformDispatcher &&
            interceptorDispatcher == other.interceptorDispatcher &&
            transitionFactory == other.transitionFactory &&
            precision == other.precision &&
            bitmapConfig == other.bitmapConfig &&
            allowHardware == other.allowHardware &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy
    }

    /**
     * Combines the fields in the same order as equals, with the multiplier 31, but adds the fixed
     * slots between allowHardware and the cache policies. That keeps the hash positions aligned
     * with the full option layout.
     */
    override fun hashCode(): Int {
        var result = fetchDispatcher.hashCode()
        result = 31 * result + decodeDispatcher.hashCode()
        result = 31 * result + transformDispatcher.hashCode()
        result = 31 * result + interceptorDispatcher.hashCode()
        result = 31 * result + transitionFactory.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result + allowHardware.hashCode()
        // slots of options that are not stored: one fixed to false, three always empty
        result = 31 * result + false.hashCode()
        // Equals three more 31*r+0 steps. With r=1: 31*(31*(31*1+0)+0)+0 = 29791 = 31^3.
        result *= 31 * 31 * 31
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
