package cleanup

import app.device3.DeviceEnvironment

/** Removes update packages left from earlier downloads. */
class ApkCleaner(private val environment: DeviceEnvironment) {

    fun cleanUp() {
        environment.getApkUpdatesDir().listFiles()?.forEach { it.delete() }
    }
}
