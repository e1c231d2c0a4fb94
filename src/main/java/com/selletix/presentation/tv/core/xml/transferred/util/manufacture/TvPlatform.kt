package com.selletix.presentation.tv.core.xml.transferred.util.manufacture

import android.content.Context
import android.os.Build
import app.tvplatform.DisplayConfig
import app.tvplatform.DisplayProfile
import na0.BuildConfigProvider

/** The TV platforms that get their own display profile. */
object TvPlatform {

    enum class Type(val config: DisplayConfig) {
        /** Matched by the device's manufacturer name; needs no context. */
        INEXT(DisplayProfile.HD_PROFILE),

        /** A box without a listed manufacturer whose screen is at most HD wide. */
        CHINA_BOX_LOW(DisplayProfile.HD_PROFILE),

        /** A box without a listed manufacturer whose screen is wider than HD. */
        CHINA_BOX_HIGH(DisplayProfile.FULL_HD_PROFILE);

        /** This type when the device is one of its platform, else null. */
        fun detect(context: Context?, buildConfigProvider: BuildConfigProvider): Type? {
            val matches = when (this) {
                INEXT -> Build.MANUFACTURER.equals(name, ignoreCase = true)
                CHINA_BOX_LOW, CHINA_BOX_HIGH -> {
                    val width = context?.resources?.displayMetrics?.widthPixels ?: return null
                    (width <= DisplayProfile.HD_PROFILE.imageWidth) == (this == CHINA_BOX_LOW)
                }
            }
            return if (matches) this else null
        }

        /** The display profile of this platform when the device is one, else null. */
        fun createDisplayProfile(context: Context?, buildConfigProvider: BuildConfigProvider): DisplayProfile? =
            detect(context, buildConfigProvider)?.let { DisplayProfile(it, config) }
    }
}
