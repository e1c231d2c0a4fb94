/*
 * Experiment service names, which Gson reads from the lowercase JSON strings big, small and tabs.
 */
package com.ixdezo.config.firebase.model.metroplitka

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
enum class AbMetroplitkaRemoteConfigName {
    @JsonAlias2("big")
    BIG,

    @JsonAlias2("small")
    SMALL,

    @JsonAlias2("tabs")
    TABS
}
