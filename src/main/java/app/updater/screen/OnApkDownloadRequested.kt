/*
 * Updater event asking for an APK download from the given url.
 */
package app.updater.screen

data class OnApkDownloadRequested(
    val url: String
) : UpdaterEvent
