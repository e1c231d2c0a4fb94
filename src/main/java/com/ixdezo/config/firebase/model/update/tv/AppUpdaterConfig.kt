/*
 * Pairs two optional updater version settings, one market, one non-market.
 */
package com.ixdezo.config.firebase.model.update.tv

import androidx.annotation.Keep

@Keep
data class AppUpdaterConfig(
    val market: UpdaterVersionsConfig? = null,
    val nonMarket: UpdaterVersionsConfig? = null
)
