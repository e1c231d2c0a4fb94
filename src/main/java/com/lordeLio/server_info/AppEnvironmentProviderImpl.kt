/*
 * Maps the environment of the server info from ServerInfoManager onto the AppEnvironment value of
 * the same name. Each call asks getServerInfo again, so the first call may load that info from
 * preferences.
 */
package com.lordeLio.server_info

import appenvironment.AppEnvironmentProvider
import com.selletix.feature.tv.packages.api.model.AppEnvironment

class AppEnvironmentProviderImpl(private val serverInfoManager: ServerInfoManager) : AppEnvironmentProvider {
    override fun getEnvironment(): AppEnvironment {
        return when (serverInfoManager.getServerInfo().environment) {
            ServerInfo.Environment.DEV -> AppEnvironment.DEV
            ServerInfo.Environment.PRE_PROD -> AppEnvironment.PRE_PROD
            ServerInfo.Environment.PROD -> AppEnvironment.PROD
        }
    }
}
