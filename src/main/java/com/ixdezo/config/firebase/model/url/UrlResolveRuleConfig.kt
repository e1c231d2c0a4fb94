/*
 * One URL rule, where the JSON key rule fills pattern and haveRedirect defaults to true.
 */
package com.ixdezo.config.firebase.model.url

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class UrlResolveRuleConfig(
    @field:JsonAlias2("rule")
    val pattern: String,
    @field:JsonAlias2("haveRedirect")
    val haveRedirect: Boolean = true
)
