package parcel

import android.content.Context

/**
 * Runs before Application.super.onCreate(): remembers the application's class loader, the loader
 * parcels of the app's own classes are read with.
 */
object ParcelInitializer {
    @Volatile
    var classLoader: ClassLoader? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        classLoader = context.classLoader
    }
}
