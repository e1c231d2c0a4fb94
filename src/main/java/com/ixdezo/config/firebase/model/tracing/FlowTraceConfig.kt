/*
 * Holds one tracing switch per flow, each false unless the config sets it.
 */
package com.ixdezo.config.firebase.model.tracing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class FlowTraceConfig(
    @b_2("splash_flow") val splashFlow: Boolean = false,
    @b_2("epg_grid_flow") val epgGridFlow: Boolean = false,
    @b_2("main_flow") val mainFlow: Boolean = false
)
