/*
 * Updater action carrying the APK File to install.
 */
package app.updater.screen

import java.io.File

data class InstallApk(
    val file: File
) : UpdaterAction
