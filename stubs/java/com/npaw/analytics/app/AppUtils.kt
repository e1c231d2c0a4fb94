// Stand-in for the NPAW SDK's AppUtils (SDK not served here): puts dimensions and metrics into request params as JSON.
package com.npaw.analytics.app

import org.json.JSONObject

object AppUtils {
    fun populateDimensionsParams(dimensions: Map<String, String>?, params: MutableMap<String, String>) {
        if (!dimensions.isNullOrEmpty()) params["dimensions"] = JSONObject(dimensions).toString()
    }

    fun populateMetricsParams(metrics: Map<String, Double>?, params: MutableMap<String, String>) {
        if (!metrics.isNullOrEmpty()) params["values"] = JSONObject(metrics).toString()
    }
}
