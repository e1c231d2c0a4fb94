/*
 * Holds a Gson-mapped configuration: a version string and up to three engine profiles, keyed as
 * default, Wi-Fi and cellular, each nullable when absent.
 */
package com.ixdezo.config.firebase.model.shorts.engine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class RemoteShortsPlayerEngineConfig(
    /** Config version string. */
    @JsonAlias2("v")
    val configVersion: String? = null,
    /** Default profile. */
    @JsonAlias2("default")
    val default: RemoteShortsEngineProfile? = null,
    /** Wi-Fi profile override. */
    @JsonAlias2("wifi")
    val wifi: RemoteShortsEngineProfile? = null,
    /** Cellular profile override. */
    @JsonAlias2("cellular")
    val cellular: RemoteShortsEngineProfile? = null,
)
