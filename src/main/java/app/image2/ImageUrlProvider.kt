/*
 * Resolves a display URL for a list of images at a requested size, through one shared instance
 * whose resolver is set in getInstance. getImageUrl sends images whose first URL matches certain
 * hosts straight to the resolver. For other images it first checks, by an aspect-ratio file
 * prefix, whether a matching image exists; if so it asks the resolver, and if not it logs the
 * missing ratio and returns an empty string. findFileUrl finds a 16_9 image by type or by file
 * name and joins the image URL with that file.
 */
package app.image2

import app.storage3.ConfigProvider
import app.dispatch2.StringSearch
import app.hashing.ChannelSelectionUtils
import com.ixdezo.android.domain.model.image.Image
import com.ixdezo.android.domain.model.image.ImageSize

class ImageUrlProvider internal constructor() {


    /**
     * Must be assigned before getImageUrl runs, or the lateinit access throws; getInstance assigns
     * it when it builds the instance.
     */
    lateinit var imageSource: ConfigProvider
    /**
     * Returns an empty string for an empty list, for a null first URL, or when no image matches
     * and allowEmpty is false; with allowEmpty true the resolver runs even if the filter found
     * nothing.
     */
    fun getImageUrl(images: List<Image>, imageSize: ImageSize, allowEmpty: Boolean): String {
        return images.takeIf { it.isNotEmpty() }?.let {
            val url = it.firstOrNull()?.url ?: return ""
            // Only the first image's URL picks the path; if it contains any of these three host
            // substrings, the prefix check is skipped.
            if (url.contains("ivi.ru") ||
                url.contains("start.film") ||
                url.contains("start.ru")
            ) {
                return imageSource.getImageUrlBySize(images, imageSize)
            } else {
                if (it.isNotEmpty()) {
                    val aspectRatio = imageSize.aspectRatio
                    // Example: a ratio whose string form is 16:9 becomes the prefix 16_9_.
                    val fileNamePrefix = StringSearch.replaceChars(aspectRatio.toString(), ':', '_') + "_"
                    // The last image decides the format: if it has no imgFiles, every image is
                    // matched by URL, and otherwise by its file list.
                    val useOldImagesFormat = it.lastOrNull()?.imgFiles.isNullOrEmpty()
                    val filtered = if (useOldImagesFormat) {
                        ConfigProvider.mapByUrl(fileNamePrefix, it)
                    } else {
                        ConfigProvider.mapByImgFiles(fileNamePrefix, it)
                    }
                    if (filtered.isNotEmpty() || allowEmpty) {
                        return imageSource.getImageUrlBySize(images, imageSize)
                    } else {
                        ConfigProvider.logMissingImage(imageSize.aspectRatio)
                        return ""
                    }
                }
                return ""
            }
        }.orEmpty()
    }

    fun findFileUrl(prefix: String, images: List<Image>): String {
        var result: String? = null
        // A non-empty URL on an image whose type equals 16_9_ plus the prefix wins before any file
        // list is scanned.
        images.find { it.type == ("16_9_" + prefix) }?.url?.takeIf { it.isNotEmpty() }?.let {
            return it
        }
        // Otherwise the first file, in list order, that contains 16_9_ plus the prefix gives
        // url/file, and both loops stop there.
        for (image in images) {
            for (file in image.imgFiles.orEmpty()) {
                if (file?.contains("16_9_$prefix") == true) {
                    result = ChannelSelectionUtils.concatThree(image.url.toString(), "/", file)
                    break
                }
            }
            if (result != null) {
                break
            }
        }
        // The literal EmptyImage comes back when nothing matched, so callers always get a
        // non-empty string.
        return if (result.isNullOrEmpty()) "EmptyImage" else result
    }

    companion object {
        @Volatile
        internal var instance: ImageUrlProvider? = null

        /**
         * Built once, with the image resolver of ConfigProvider variant 5.
         */
        @JvmStatic
        fun getInstance(): ImageUrlProvider {
            // The first check runs without the lock; the @Volatile field lets it see a finished
            // instance, and the second check inside the lock stops two threads from each building
            // one.
            if (instance == null) {
                synchronized(ImageUrlProvider::class.java) {
                    if (instance == null) {
                        // imageSource is set inside also before the field is assigned, so no
                        // thread can see an instance without a resolver.
                        instance = ImageUrlProvider().also { it.imageSource = ConfigProvider(5) }
                    }
                }
            }
            return instance!!
        }
    }
}
