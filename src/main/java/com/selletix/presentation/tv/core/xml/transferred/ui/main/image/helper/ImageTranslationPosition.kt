package com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper

/**
 * Where a scaled background image is anchored: CENTER keeps it centred, a corner value pins that
 * corner (TOP_RIGHT leaves room on the left and bottom of a scaled-down image). HomeFragment
 * shifts the image so the chosen corner stays in place.
 */
enum class ImageTranslationPosition {
    CENTER,
    TOP_RIGHT,
    TOP_LEFT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
}
