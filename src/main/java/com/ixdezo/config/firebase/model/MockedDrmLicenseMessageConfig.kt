package com.ixdezo.config.firebase.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

/**
 * Kept so the JSON field names still bind to these properties after shrinking.
 */
@Keep
data class MockedDrmLicenseMessageConfig(
    @field:JsonAlias2("should_mock") val shouldMock: Boolean,
    @field:JsonAlias2("mock_url")val mockUrl: String,
    @field:JsonAlias2("mock_license")val mockLicense: String
)
