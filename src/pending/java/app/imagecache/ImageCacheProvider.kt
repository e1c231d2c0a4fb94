/*
 * Builds one of two image caches, depending on the mode given at construction. Mode 0 builds a
 * memory cache whose strong part is sized from the app's memory class and paired with a weak
 * cache. Any other mode returns a process-wide disk cache, creating it once under a lock if it
 * does not exist yet. Sizes come from system services and storage statistics, with fixed fallbacks
 * when those calls fail.
 */
package app.imagecache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.StatFs
import androidx.room.x_2
import app.cache.disk.DiskCacheHolder
import app.image.DiskCacheStore
import okio.FileSystem
import app.io.buffer.Paths
import app.measurement.ContextHolder
import app.memory.MemoryCacheImpl
import app.memory.StrongMemoryCache
import kotlinx.coroutines.Dispatchers
import files.CacheDirectory
import lru.LruStrongMemoryCache
import services.AppServices

class ImageCacheProvider(
    private val contextHolder: ContextHolder,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val context = contextHolder.value as Context
                // Share of the app's memory class given to the memory cache, smaller on low-RAM devices.
                var sizePercent = 0.2
                // Any failure while reading the low-RAM flag keeps the 20% share.
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) {
                        sizePercent = 0.15
                    }
                } catch (e: Exception) {
                }
                val weakCache = x_2(5)
                val maxSize = if (sizePercent > 0.0) {
                    var memoryClassMb = 256
                    try {
                        val activityManager = context.getSystemService(ActivityManager::class.java)!!
                        // Apps that request a large heap are sized by the larger memory class. For
                        // example, 0.2 × 256 MB gives 53687091 bytes.
                        memoryClassMb = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                            activityManager.largeMemoryClass
                        } else {
                            activityManager.memoryClass
                        }
                    } catch (e: Exception) {
                    }
                    (sizePercent * memoryClassMb * 1024.0 * 1024.0).toInt()
                } else {
                    0
                }
                val strongCache: StrongMemoryCache =
                    if (maxSize > 0) LruStrongMemoryCache(maxSize, weakCache) else AppServices(weakCache, 24)
                MemoryCacheImpl(strongCache, weakCache)
            }
            else -> {
                val context = contextHolder.value as Context
                // Locking on the store means concurrent first calls create only one disk cache;
                // later calls return the stored instance.
                synchronized(DiskCacheStore) {
                    DiskCacheStore.instance ?: run {
                        val fileSystem = FileSystem.SYSTEM
                        val ioDispatcher = Dispatchers.IO
                        val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                        cacheDir.mkdirs()
                        val directory = Paths.fromFile(CacheDirectory.imageCacheDir(cacheDir))
                        // 2% of the storage, kept between 10 MB and 250 MB.
                        var maxSize = 10485760L
                        try {
                            val directoryFile = directory.toFile()
                            directoryFile.mkdir()
                            val stats = StatFs(directoryFile.absolutePath)
                            // For example, a 64 GiB volume gives about 1.37 GB, which is clamped
                            // to 262144000 bytes. A failure in this block keeps the 10 MB default.
                            maxSize = (0.02 * stats.blockCountLong * stats.blockSizeLong).toLong()
                                .coerceIn(10485760L, 262144000L)
                        } catch (e: Exception) {
                        }
                        DiskCacheHolder(maxSize, ioDispatcher, fileSystem, directory)
                            .also { DiskCacheStore.instance = it }
                    }
                }
            }
        }
    }
}
