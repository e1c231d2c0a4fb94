/*
 * Downloads the media at the input "url" into a shared media3 cache so that later playback can
 * read it locally. doWork builds an OkHttp-backed HTTP source and wraps it, together with a file
 * reader and a cache sink, in a CacheDataSource. It then hands a DataSpec covering the whole
 * resource to a CacheWriter on a background coroutine. The cache comes from the RequestHolder
 * passed to the constructor.
 */
package com.selletix.presentation.tv.core.xml.transferred.player.vast.cache

import androidx.media3.datasource.okhttp.OkHttpDataSource.Factory as j
import android.content.Context
import android.net.Uri
import androidx.work.Worker
import androidx.work.WorkerParameters
import ads.playerconfig.PlayerConfigs
import okhttp3.OkHttpClient
import com.kyivstar.tv.nonmarket.R
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.Cache
import data.holder.RequestHolder

class VideoPreloadWorker(context: Context, workerParameters: WorkerParameters, cacheProvider: RequestHolder) :
    Worker(context, workerParameters) {

    /**
     * Assigned on each doWork call before the caching coroutine reads it, so reading it before
     * doWork runs throws UninitializedPropertyAccessException.
     */
    lateinit var mCacheDataSource: CacheDataSource
    lateinit var mHttpDataSourceFactory: j
    private val context: Context = context

    /**
     * Every download from this worker writes into this cache, which is taken from the
     * RequestHolder's request.
     */
    private val cache: Cache = cacheProvider.request

    override fun doWork(): Result {
        try {
            // Get the data from the input parameters
            val video: String? = inputData.getString("url")

            val playerConfigProvider = PlayerConfigs.playerConfigProvider

            // The HTTP source uses a fresh OkHttpClient and a user agent built from the app's
            // player_name string.
            mHttpDataSourceFactory =
                j(OkHttpClient()).apply {
                    setUserAgent(Util.getUserAgent(
                        context,
                        context.getString(R.string.player_name)
                    ))
                }
            val context = context.applicationContext
            val httpDataSource = mHttpDataSourceFactory.createDataSource()

            // Writes the downloaded bytes into the cache in fragments of the default size.
            val filesDataSource = CacheDataSink(this.cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE)

            val dataSource = FileDataSource()
            // Reads go to the cache first through FileDataSource; misses go to the HTTP source and
            // are copied into the sink. It uses no flags and no event listener.
            mCacheDataSource = CacheDataSource(
                this.cache,
                httpDataSource,
                dataSource,
                filesDataSource, 0, null
            )
            // Position 0 with length -1 (unset) asks for the whole resource from its start.
            val DATA =
                DataSpec(
                    Uri.parse(video),
                    0L,
                    -1L,
                )

            // CacheWriter.cache() blocks until the download ends, so it runs on the IO dispatcher,
            // and doWork returns success as soon as the coroutine is launched, not when caching
            // finishes.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val cacheWriter = CacheWriter(mCacheDataSource, DATA, null) { _, _, _ -> }
                    // Start caching
                    cacheWriter.cache()
                } catch (e: Throwable) {
                    // Errors raised during the download are only printed; they never reach the
                    // outer catch or change the work result.
                    e.printStackTrace()

                }
            }

            // Return the result
            return Result.success()
        } catch (e: Exception) {
            // Return failure if there is an error
            return Result.failure()
        }
    }
}
