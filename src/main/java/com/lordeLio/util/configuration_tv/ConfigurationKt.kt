/*
 * Refreshes a Configuration from the server unless it was already fetched at the current refresh
 * version for the same server address. On success it caches the result in preferences and marks it
 * updated.
 */
package com.lordeLio.util.configuration_tv

import android.content.SharedPreferences
import com.lordeLio.server_info.ServerInfoManager
import com.lordeLio.util.serialization.PackUtils
import com.ixdezo.android.domain.exception.General
import com.brimetec.data.network.wildfire.WFSession
import io.reactivex.Single

/**
 * Any stored version below this forces one refetch. With no stored key, the default 0 is below 2,
 * so a refresh happens.
 */
private const val REFRESH_CONFIG_VERSION = 2

private const val PREF_KEY_REFRESHED_CONFIG_VERSION = "refreshed_config_version"

private fun checkNeedRefresh(preferences: SharedPreferences): Boolean = preferences.getInt(
    PREF_KEY_REFRESHED_CONFIG_VERSION, 0
) < REFRESH_CONFIG_VERSION

fun Configuration.update(
    preferences: SharedPreferences,
    wfSession: WFSession,
    serverInfoManager: ServerInfoManager,
): Single<Unit> {
    // Both the stored version and the server address must match to skip the network call.
    if (!checkNeedRefresh(preferences) && mServerAddress == serverInfoManager.getServerInfo().server) {
        mIsUpdated = true
        return Single.just(Unit)
    } else {
        return wfSession.configuration().flatMap {
            if (it.isSuccessful()) {
                PackUtils.unpackJson<Configuration>(this, it.body())
                mServerAddress = serverInfoManager.getServerInfo().server
                // Serializes Configuration.self and writes the refresh version in the same edit.
                preferences.edit().putString("configuration", PackUtils.packJson(Configuration.self))
                    .putInt(PREF_KEY_REFRESHED_CONFIG_VERSION, REFRESH_CONFIG_VERSION).apply()
                mIsUpdated = true
                Single.just(Unit)
            } else {
                // On failure nothing is persisted and mIsUpdated is left unchanged.
                Single.error(General.ServerInternalError(it.message()))
            }
        }
    }
}
