/*
 * Two enum constants distinguish mobile from TV platforms.
 */
package com.ixdezo.android.domain.model

enum class PlatformType {
    MOBILE,
    TV
}
