package app.analytics4

/**
 * Holds the application used to initialize the NPAW plugin; PrineNix refuses to start
 * without it.
 */
class AnalyticsInit(val application: android.app.Application) {

    companion object {
        // Must be set before a PrineNix is created.
        var instance: AnalyticsInit? = null

        fun getInstance(application: android.app.Application): AnalyticsInit =
            instance ?: AnalyticsInit(application).also { instance = it }
    }
}
