package app.home.background

import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.ImageTranslationPosition

/**
 * How the background image is placed: the corner it is anchored to and the alpha it is drawn
 * with. The defaults keep it centred and fully opaque.
 */
data class ImageTranslation(
    val position: ImageTranslationPosition = ImageTranslationPosition.CENTER,
    val alpha: Float = 1f
)
