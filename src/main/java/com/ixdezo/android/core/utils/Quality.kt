package com.ixdezo.android.core.utils

/** The quality an image URL is asked for in. */
enum class Quality {
    /** The image as the server stores it. */
    ORIGINAL,
}
