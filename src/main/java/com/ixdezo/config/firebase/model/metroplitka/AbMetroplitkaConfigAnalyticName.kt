/*
 * Experiment variant labels; Gson matches JSON strings through the annotations, and serializedName
 * exposes the same string to code.
 */
package com.ixdezo.config.firebase.model.metroplitka

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
enum class AbMetroplitkaConfigAnalyticName(val serializedName: String) {
    @JsonAlias2("variantA")
    A("variantA"),

    @JsonAlias2("variantB")
    B("variantB"),
    @JsonAlias2("variantC")
    C("variantC")
}
