package modules

import app.row.IntCache
import image.listener.PreviewItemMapper
import playermodule.PlayerModule

/** The player module's provider methods the view-model factory calls. */
object ModuleProvides {

    /** A fresh int cache whose entries start empty and keep insertion order. */
    @JvmStatic
    fun provideContentTracker(module: PlayerModule): IntCache {
        val cache = IntCache()
        cache.entries = LinkedHashMap<Any, Any>()
        return cache
    }

    @JvmStatic
    fun provideViewTracker(module: PlayerModule): PreviewItemMapper = PreviewItemMapper
}
