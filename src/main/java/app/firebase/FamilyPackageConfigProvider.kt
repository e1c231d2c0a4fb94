/*
 * Reads the family package id from remote config under a fixed key. When the returned value is
 * empty, it falls back to the built-in FAMILY_PACKAGE_ID constant.
 */
package app.firebase

import com.ixdezo.config.firebase.module.RemoteConfigFacade

class FamilyPackageConfigProvider(private val firebaseModule: RemoteConfigFacade) {

    fun getFamilyPackageId(): String {
        val packageId = firebaseModule.getValue<String>("family_package_id_config")
        return packageId.ifEmpty { FAMILY_PACKAGE_ID }
    }

    companion object {
        const val FAMILY_PACKAGE_ID = "6125f588f51485075ca43e56"
    }
}
