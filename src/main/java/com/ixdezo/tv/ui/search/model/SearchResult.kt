/*
 * Holds a parcelable image wrapper whose only data is its path, and the categories that search
 * results are sorted into.
 */
package com.ixdezo.tv.ui.search.model

import com.ixdezo.android.domain.model.image.Image
import kotlinx.parcelize.Parcelize

class SearchResult {

    @Parcelize
    class ImagePreview(val path: String) : Image {

        /**
         * Only url carries data; format and type stay empty and there are no image files.
         */
        override val format: String
            get() = ""

        override val imgFiles: List<Nothing>
            get() = emptyList()

        override val type: String
            get() = ""

        override val url: String
            get() = path
    }

    enum class Type {
        NONE,
        MOVIES_AND_SERIES,
        CAST_AND_CREW,
        CHANNELS,
        SPORT_EVENT
   }
}
