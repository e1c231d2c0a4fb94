/*
 * Supplies each ServerParams value from Android string resources through ResourceProvider. It
 * looks the resource up on every access and caches nothing, so repeated reads can differ only if
 * the resources resolve differently.
 */
package com.lordeLio.server_info

import com.ixdezo.android.wildfire.R
import resources.ResourceProvider

class ServerParamsImpl(private val resourcesProvider: ResourceProvider) : ServerParams {
    override val anonymousLogin: String
        get() = resourcesProvider.getString(R.string.api_ixdezo_login)
    override val anonymousPassword: String
        get() = resourcesProvider.getString(R.string.api_ixdezo_password)
    /**
     * Each environment has its own server url resource; production uses the resource name without
     * a suffix.
     */
    override val devUrl: String
        get() = resourcesProvider.getString(R.string.api_ixdezo_serverUrl_dev)
    override val prodUrl: String
        get() = resourcesProvider.getString(R.string.api_ixdezo_serverUrl)
    override val preProdUrl: String
        get() = resourcesProvider.getString(R.string.api_ixdezo_serverUrl_preprod)
    /**
     * The auth urls come from the qrUrl resources, so these are the values that ServerInfoManager
     * stores as serverKyivstarAuth.
     */
    override val authDevUrl: String
        get() = resourcesProvider.getString(R.string.api_ixdezo_qrUrl_dev)
    override val authPreProdUrl: String
        get() = resourcesProvider.getString(R.string.api_ixdezo_qrUrl_preprod)
    override val authProdUrl: String
        get() = resourcesProvider.getString(R.string.api_ixdezo_qrUrl)
    override val providerId: String
        get() = resourcesProvider.getString(R.string.api_ixdezo_providerId)
    /**
     * ServerInfoManager does not read resolutionServer, anonymousLogin or anonymousPassword when
     * it builds a configuration.
     */
    override val resolutionServer: String
        get() = resourcesProvider.getString(R.string.api_ixdezo_resolutionServer)
}
