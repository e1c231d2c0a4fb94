package com.selletix.feature.shared.device.info.collector.api

/**
 * The kind of device the app runs on; value is the name reported to analytics.
 */
enum class FormFactor {
    ANDROID_TV,
    TV_BOX,
    TABLET,
    MOBILE,
    OTHER;

    val value: String
        get() = name
}
