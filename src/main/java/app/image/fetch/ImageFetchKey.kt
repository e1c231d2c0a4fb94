/*
 * Holds a Coil image source, an optional key string, and its DataSource.
 */
package app.image.fetch

import coil.decode.DataSource
import coil.decode.ImageSource as ImageModel

data class ImageFetchKey(
    val model: ImageModel,
    val key: String?,
    val dataSource: DataSource
) : ImageFetchKeyBase()
