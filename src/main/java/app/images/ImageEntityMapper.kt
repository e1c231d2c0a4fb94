/*
 * Collapses the image versions into at most one ImageEntity. Its url is picked from the versions
 * and passed through imageUrlSelector, and its list names every version.
 */
package app.images

import com.lordeLio.dto.ImageEntity

import kotlin.collections.firstOrNull



class ImageEntityMapper {

    companion object {
        @JvmStatic
        fun buildImageEntities(imageVersions: List<ImageEntity>,
                               previewImageType: String?,
                               imageUrlSelector: (String) -> String):
                List<ImageEntity> {
            // The url of the first version of previewImageType comes first, then the url of the
            // first version. If both are missing, or the list is empty, the result is an empty
            // list.
            val url = previewImageType?.let { type -> imageVersions.find { it.type == type }?.url }
                ?: imageVersions.firstOrNull()?.url ?: return emptyList()
            val mappedUrls = imageVersions.map { version ->
                val versionUrl = version.url ?: ""
                // A version of type THUMB with url "img.png" yields IMAGE_THUMB.png. With no dot,
                // or a null url, it yields just IMAGE_THUMB.
                val extensionStart = versionUrl.lastIndexOf('.')
                "IMAGE_${version.type}${if (extensionStart >= 0) versionUrl.substring(extensionStart) else ""}"
            }
            return listOf(
                ImageEntity(
                    imageUrlSelector(url),
                    mappedUrls
                )
            )
        }
    }

}
