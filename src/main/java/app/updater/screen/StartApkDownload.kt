/*
 * Updater action to start downloading an APK from the url.
 */
package app.updater.screen

data class StartApkDownload(val url: String) : UpdaterAction
