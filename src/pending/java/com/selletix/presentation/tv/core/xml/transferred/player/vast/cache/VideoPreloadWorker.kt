package com.selletix.presentation.tv.core.xml.transferred.player.vast.cache

import app.streaming.core.j
import android.content.Context
import android.net.Uri
import androidx.work.Worker
import androidx.work.WorkerParameters
import ads.playerconfig.PlayerConfigs
import co0.j0_2
import com.kyivstar.tv.nonmarket.R
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import n6.g0_2
import q6.i_2
import q6.m_2
import r6.b_2
import r6.c_2
import r6.h_2
import r6.s_2
import data.holder.RequestHolder

class VideoPreloadWorker(context: Context, workerParameters: WorkerParameters, cacheProvider: RequestHolder) :
    Worker(context, workerParameters) {

    lateinit var mCacheDataSource: c_2
    lateinit var mHttpDataSourceFactory: j
    private val context: Context = context

    private val cache: s_2 = cacheProvider.request

    override fun doWork(): Result {
        try {
            // Get the data from the input parameters
            val video: String? = inputData.getString("url")

            val playerConfigProvider = PlayerConfigs.playerConfigProvider

            mHttpDataSourceFactory =
                j(j0_2()).apply {
                    E = g0_2.L(
                        context.getString(R.string.player_name),
                        context
                    )
                }
            // This local shadows the constructor context for the rest of the method.
            val context = context.applicationContext
            val httpDataSource = mHttpDataSourceFactory.z()

            val filesDataSource = b_2(this.cache)

            val dataSource = m_2(false)
            mCacheDataSource = c_2(
                this.cache,
                httpDataSource,
                dataSource,
                filesDataSource
            )
            // Position 0 with length -1 requests the whole resource from its start.
            val DATA =
                i_2(
                    Uri.parse(video),
                    0L,
                    1,
                    null,
                    Collections.emptyMap(),
                    0L,
                    -1L,
                    null,
                    0
                )

            // Caching runs detached from the worker, so success is reported before any bytes are
            // written and a caching error never turns into a failure result.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val cacheWriter = h_2(mCacheDataSource, DATA) { _, _, _ -> }
                    // Start caching
                    cacheWriter.a()
                } catch (e: Throwable) {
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
