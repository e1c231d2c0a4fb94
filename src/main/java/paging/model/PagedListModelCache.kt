/*
 * Holds an AsyncPagedListDiffer that diffs paged lists on a shared two-thread pool and delivers
 * results through a ModelCacheUpdateCallback. HandlerExecutor posts those results to the given
 * handler. When that handler is not Epoxy's default model-building handler, the differ's private
 * mainThreadExecutor field is replaced by reflection, so updates arrive on the handler's thread.
 * verifyThread lets callers check that they run on that handler's looper.
 */
package paging.model

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.AsyncPagedListDiffer as SessionConfigsSerializer
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import androidx.recyclerview.widget.AsyncDifferConfig as AsyncLoaderConfig
import androidx.recyclerview.widget.DiffUtil.ItemCallback as AdapterConfig
import recycler.ExecutorHolder
import java.util.concurrent.Executors

class PagedListModelCache constructor(
    action2: Function2<Any?, Any?, Any?>,
    config: Function0<Any?>,
    adapterConfig: AdapterConfig<Any>,
    handler: Handler
) {
    val config: Function0<Any?> = config
    /**
     * This is assigned before the init block runs, so the HandlerExecutors created there can post
     * to it.
     */
    val handler: Handler = handler
    val models = ArrayList<EpoxyModel<*>>()
    /**
     * When set, verifyThread accepts any thread.
     */
    var skipThreadCheck = false
    var pendingCount: Int? = null
    val differ: SessionConfigsSerializer<Any>

    init {
        val callback = ModelCacheUpdateCallback(this)
        val executor = HandlerExecutor(this, 0)
        // Shared background executor, created once on first use
        synchronized(ExecutorHolder.lock) {
            if (ExecutorHolder.executor == null) {
                ExecutorHolder.executor = Executors.newFixedThreadPool(2)
            }
        }
        // The value is non-null here because the block above fills it under the lock if it was
        // empty.
        val executor2 = ExecutorHolder.executor
        val config = AsyncLoaderConfig.Builder(adapterConfig).setMainThreadExecutor(executor).setBackgroundThreadExecutor(executor2!!).build()
        val differ = SessionConfigsSerializer(callback, config)

        // We need something that will listen for paged list updates and set the models appropriately.
        // This can be done by setting a main thread executor on the differ. We'd like to use the
        // controller's model building handler if possible.
        if (handler != EpoxyController.defaultModelBuildingHandler) {
            try {
                // If the field cannot be found or set, the failure is logged and construction ends
                // with IllegalStateException.
                val mainThreadExecutorField = AsyncPagedListDiffer::class.java.getDeclaredField("mainThreadExecutor")
                mainThreadExecutorField.isAccessible = true
                val executor3 = HandlerExecutor(this, 1)
                mainThreadExecutorField.set(differ, executor3)
            } catch (e: Throwable) {
                Log.e(
                    "PagedListModelCache",
                    "Failed to hijack update handler in AsyncPagedListDiffer." +
                        "You can only build models on the main thread",
                    e
                )
                throw IllegalStateException(
                    "Failed to hijack update handler in AsyncPagedListDiffer." +
                            "You can only build models on the main thread",
                    e
                )
            }
        }

        this.differ = differ
    }

    companion object {
        @JvmStatic
        fun verifyThread(d: PagedListModelCache) {
            if (!d.skipThreadCheck) {
                val looper = Looper.myLooper()
                if (looper != d.handler.looper) {
                    throw IllegalArgumentException(
                        "The notify executor for your PagedList must use the same thread as the model " +
                                "building handler set in PagedListEpoxyController.modelBuildingHandler"
                    )
                }
            }
        }
    }
}
