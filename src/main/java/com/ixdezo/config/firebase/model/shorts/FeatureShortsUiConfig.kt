/*
 * Shorts UI settings mapped by Gson from JSON: two image URLs and an onboarding delay in
 * milliseconds.
 */
package com.ixdezo.config.firebase.model.shorts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias

/**
 * Every value defaults to null when its key is absent.
 */
@Keep
data class FeatureShortsUiConfig(
    @JsonAlias("shortsCompletionImageUrl")
    val shortsCompletionImageUrl: String? = null,

    @JsonAlias("shortsOnboardingImageUrl")
    val shortsOnboardingImageUrl: String? = null,

    @JsonAlias("shortsOnboardingDelayMs")
    val shortsOnboardingDelayMs: Long? = null,
)
