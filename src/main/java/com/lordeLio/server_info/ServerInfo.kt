/*
 * Holds one server configuration that Gson reads and writes. The SerializedName annotations,
 * imported as JsonAlias2, fix the JSON keys, so a property can be renamed without breaking values
 * already stored.
 */
package com.lordeLio.server_info

import com.google.gson.annotations.SerializedName as JsonAlias2

class ServerInfo(
    @JsonAlias2("environment") val environment: Environment,
    @JsonAlias2("server") val server: String,
    @JsonAlias2("server_with_suffix") val serverWithSuffix: String,
    @JsonAlias2("service_provider_id") val serviceProviderId: String,
    @JsonAlias2("server_kyivstar_auth") val serverKyivstarAuth: String,
) {
    /**
     * Gson stores each constant by its name, so renaming a constant makes stored values
     * unreadable.
     */
    enum class Environment {
        DEV, PROD, PRE_PROD
    }
}
