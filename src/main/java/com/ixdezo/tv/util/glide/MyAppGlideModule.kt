/*
 * Sets Glide's app-wide defaults in applyOptions, which Glide calls while building its singleton
 * and before any request runs. Drawable and bitmap loads get the same 300 ms fade, the memory
 * cache and bitmap pool get fixed byte caps, and logging is reduced.
 */
package com.ixdezo.tv.util.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.request.transition.BitmapTransitionFactory
import com.bumptech.glide.module.AppGlideModule

/**
 * Configuration class for GlideApp. Sets default cross-fade transitions, memory cache and bitmap pool sizes
 */
class MyAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val encoder = DrawableTransitionOptions()
        // With cross-fade disabled, the placeholder is not faded out and the new image fades in
        // over it.
        encoder.transition(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build())
        builder.setDefaultTransitionOptions(Drawable::class.java, encoder)
        val bitmapEncoder = BitmapTransitionOptions()
        // Bitmaps reuse the same 300 ms fade, wrapped for bitmaps by BitmapTransitionFactory.
        val r = BitmapTransitionFactory(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build())
        bitmapEncoder.transition(r)
        builder.setDefaultTransitionOptions(Bitmap::class.java, bitmapEncoder)
        // The memory cache and the bitmap pool are each capped at 10 × 1024 × 1024 = 10,485,760
        // bytes, set separately.
        builder.setMemoryCache(LruResourceCache((10 * 1024 * 1024).toLong()))
        builder.setBitmapPool(LruBitmapPool((10 * 1024 * 1024).toLong()))
        // Only Glide's error-level messages reach the log.
        builder.setLogLevel(Log.ERROR)
    }
}
