/*
 * Wraps the URL rule list from the key rules, which may be null.
 */
package com.ixdezo.config.firebase.model.url

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class UrlResolveRulesConfig(
    @field:JsonAlias2("rules") val rules: List<UrlResolveRuleConfig>?
)
