package com.selletix.presentation.tv.core.xml.transferred.util

/** Kind of profile watching: picks the per-profile entry of remote config values. */
enum class ProfileType {
    ADULT,
    KID,
    ANONYMOUS
}
