package com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper

/**
 * Where a scaled background image is anchored: CENTER keeps it centred, TOP_RIGHT pins it to the
 * top right corner so the scaled-down image leaves room on the left and bottom.
 */
enum class ImageTranslationPosition {
    CENTER,
    TOP_RIGHT,
}
