/*
 * Turns image lists and URL strings into UI image items or a single URL string. The literal
 * "EmptyImage" serves as the no-image value in every helper here, both as the returned ImageType
 * URL and as the string result. Where sizes compete, XXL files are tried before XL.
 */
package app.presentation

import android.webkit.URLUtil
import app.home.background.EmptyCastAndCrewActor
import app.home.background.ImageType
import app.home.background.ImageTypeCropped
import app.home.background.UiItem
import app.home.background.VisibilityItem
import app.image2.ImageUrlProvider
import com.ixdezo.android.domain.model.image.Image

// Returns the first file name that starts with the given prefix
fun firstContaining(
    fileName: String,
    images: List<String>
): String? {
    // Matching is a case-sensitive prefix test, and the first hit in list order wins.
    return images.firstOrNull {
        it.startsWith(fileName, ignoreCase = false)
    }
}

fun imageSourceOf(imageUrl: String): UiItem {
    return if (imageUrl.isEmpty()) {
        EmptyCastAndCrewActor()
    } else {
        ImageTypeCropped(imageUrl, true)
    }
}

fun List<Image>.resolveImage(
    imageUrlResolver: ImageUrlProvider
): ImageType {
    val xxlUrl = imageUrlResolver.findFileUrl(
        prefix = "XXL",
        images = this
    )

    // findFileUrl reports a miss with the same "EmptyImage" string, so comparing against it
    // decides whether to fall back to XL.
    if (xxlUrl != "EmptyImage") {
        return ImageType(xxlUrl)
    }

    val xlUrl = imageUrlResolver.findFileUrl(
        prefix = "XL",
        images = this
    )
    return if (xlUrl != "EmptyImage") {
        ImageType(xlUrl)
    } else {
        ImageType("EmptyImage")
    }
}

/**
 * A non-empty, valid main URL yields an uncropped ImageType. Otherwise a valid backup is shown
 * cropped with its flag set false, and if both fail the result is the empty image.
 */
fun urlOrEmptyImage(main: String, backup: String): VisibilityItem =
    if (main.isNotEmpty() && URLUtil.isValidUrl(main)) ImageType(main) else {
        if (backup.isNotEmpty() && URLUtil.isValidUrl(backup)) {
            ImageTypeCropped(backup, false)
        } else {
            ImageType("EmptyImage")
        }
    }

fun List<Image>.buildImageUrl(): String {
    val firstImage = firstOrNull()

    val baseUrl = firstImage?.url

    // Only the first image is used; later images are never searched, even if the first has no
    // matching file.
    if (firstImage == null || baseUrl.isNullOrEmpty()) {
        return "EmptyImage"
    }

    val xxlPath = firstImage.imgFiles?.let { firstContaining("IMAGE_16_9_2_XXL", it.filterNotNull()) }
    val xlPath = xxlPath ?: firstImage.imgFiles?.let { firstContaining("IMAGE_16_9_2_XL", it.filterNotNull()) }

    val imagePath = xlPath ?: "EmptyImage"

    // For example, base "b" with the file "IMAGE_16_9_2_XL_1.jpg" gives "b/IMAGE_16_9_2_XL_1.jpg".
    return if (imagePath == "EmptyImage") "EmptyImage" else "$baseUrl/$imagePath"
}
