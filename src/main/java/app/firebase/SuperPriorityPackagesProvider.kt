/*
 * Parses a JSON array of package names, read from the remote config store under a fixed key, using
 * Gson and a TypeToken.
 */
package app.firebase

import app.remoteconfig.types.SuperPriorityPackageListTypeToken
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import com.google.gson.Gson as JsonSerializer

class SuperPriorityPackagesProvider(private val firebaseModule: RemoteConfigFacade) {

    fun getSuperPriorityPackages(): List<String>? {
        val remoteConfig = firebaseModule.configStore.getValue("android_super_priority_packages_config", String::class)

        // Any exception thrown while parsing yields an empty list. A null result from Gson, such
        // as for the JSON text null, is still passed through.
        return runCatching {
            val typeToken = SuperPriorityPackageListTypeToken()
            JsonSerializer().fromJson<List<String>>(remoteConfig, typeToken.type)
        }.getOrElse { emptyList() }
    }
}
