/*
 * Turns an image URL, or a list of images, into a URL for a requested ImageSize.
 */
package com.ixdezo.android.domain.model.image

interface ImageResolver {
    fun getImageUrlBySize(imageUrl: String, imageSize: ImageSize): String

    fun getImageUrlBySize(images: List<Image>, imageSize: ImageSize): String
}
