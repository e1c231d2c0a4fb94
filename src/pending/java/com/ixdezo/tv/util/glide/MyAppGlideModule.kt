package com.ixdezo.tv.util.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import bitmap.BitmapTransition
import cache.MemoryResourceCache
import com.bumptech.glide.GlideBuilder
import crossfade.CrossFadeFactory
import drawable.DrawableEncoder
import pool.BitmapCache
import app.serial.AnalyticsTracker
import app.tvplatform.ViewUtils

/**
 * Configuration class for GlideApp. Sets default cross-fade transitions, memory cache and bitmap pool sizes
 */
class MyAppGlideModule : ViewUtils() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val encoder = DrawableEncoder()
        // Drawables fade in over 300 ms; the false flag passes through to CrossFadeFactory
        // unchanged.
        encoder.transition(CrossFadeFactory(300, false))
        builder.setDefaultTransitionOptions(Drawable::class.java, encoder)
        val bitmapEncoder = BitmapTransition()
        // Bitmaps reuse the same 300 ms fade, wrapped in AnalyticsTracker with the value 21.
        val r = AnalyticsTracker(CrossFadeFactory(300, false), 21)
        bitmapEncoder.transition(r)
        builder.setDefaultTransitionOptions(Bitmap::class.java, bitmapEncoder)
        // 10 * 1024 * 1024 is 10,485,760 bytes (10 MiB), widened to Long for the cache.
        builder.setMemoryCache(MemoryResourceCache((10 * 1024 * 1024).toLong()))
        // The bitmap pool gets the same 10 MiB budget, separate from the memory cache.
        builder.setBitmapPool(BitmapCache((10 * 1024 * 1024).toLong()))
        // Only error-level Glide messages reach the log.
        builder.setLogLevel(Log.ERROR)
    }
}
