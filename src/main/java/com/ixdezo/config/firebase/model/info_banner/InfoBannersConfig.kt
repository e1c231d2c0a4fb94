/*
 * Wraps the Gson-mapped list of banner configs, empty when the banners key is absent.
 */
package com.ixdezo.config.firebase.model.info_banner

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class InfoBannersConfig(
    @b_2("banners")
    val banners: List<InfoBannerRemoteConfig> = emptyList()
)
