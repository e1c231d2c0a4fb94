/*
 * Preloads images into Glide's disk cache as background WorkManager work, storing only the fetched
 * source data. The URLs come from the input string array under LIST_URLS_TAG and are queued on the
 * IO dispatcher.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bumptech.glide.load.engine.DiskCacheStrategy

class GlideImagesCachingWorker(
    private val context: Context,
    private val params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            withContext(Dispatchers.IO) {
                // A missing array gives null, so nothing loads and the work still succeeds.
                val data = params.inputData.getStringArray("LIST_URLS_TAG")
                data?.forEach { url ->
                    Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).preload()
                }
            }
            Result.Success()
        } catch (e: Exception) {
            Result.Failure()
        }
    }
}
