/*
 * Wraps the flow tracing switches under the "tracing" key, which default to all off.
 */
package com.ixdezo.config.firebase.model.tracing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class AppTraceConfig(
    @b_2("tracing") val flowTracing: FlowTraceConfig = FlowTraceConfig()
)
