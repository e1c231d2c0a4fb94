/*
 * Plain holder for one environment check: subscriber and device identity, device descriptors, six
 * detection flags and a screen name. @Keep stops code shrinking from renaming or removing it.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.model

import androidx.annotation.Keep

@Keep
class EnvironmentCheckAnalyticModel(
    val subscriberId: String,
    val deviceId: String,
    val deviceCategoryType: String,
    val deviceBrand: String,
    val deviceModel: String,
    val deviceHardware: String,
    val isRooted: Boolean,
    val isEmulator: Boolean,
    val isDebugger: Boolean,
    val isAdbEnabled: Boolean,
    val isFridaDetected: Boolean,
    val isCompromised: Boolean,
    val screenName: String,
)
