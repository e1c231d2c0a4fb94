/*
 * Models a content group: its display settings, flags and assets. Groups sort by indexInResponse
 * through compareTo. The companion sorts Type values into categories, taking either the enum
 * itself or its name as a string. The nested converters turn ImageAspectRatio and Type into
 * strings and back.
 */
package com.ixdezo.android.domain.model.content

import com.ixdezo.android.domain.model.asset.Asset

class ContentGroup(
    var uuid: String = "",

    var contentAreaId: String? = null,
    var name: String = "",
    var type: Type = Type.OTHER,

    var appearanceType: AppearanceType = AppearanceType.SIMPLE,

    var imageAspectRatio: ImageAspectRatio = ImageAspectRatio.HORIZONTAL,

    var pinProtected: Boolean? = false,
    var indexInResponse: Int = 0,
    var provider: String? = "",
    var playTrailer: Boolean? = false,

    var realUuid: String = "",
    var assets: List<Asset> = mutableListOf(),
    var displayName: Boolean = true,
    var onboarding: Boolean = false,
    var posterTitle: String = "",
    var posterDescription: String = "",
    var groupDescription: String? = null,
    var linkBackgroundPage: String? = null,

    var redirectItem: RedirectContentItem? = null,

    var filters: List<FilterContentGroup>? = null,
    var isTableView: Boolean = false
) : Comparable<ContentGroup>, AreaElement {

    /**
     * Orders groups by indexInResponse alone, so two groups with the same index compare as 0 even
     * if every other field differs; for example, indexes 2, 0, 1 sort to 0, 1, 2.
     */
    override fun compareTo(other: ContentGroup): Int {
        return this.indexInResponse.compareTo(other.indexInResponse)
    }

    companion object {

        const val SPORT_GROUP = "SportGroup"
        const val RECOMMENDATION_ENGINE_CG = "65ca2b328cf449fa4bf825b5"
        const val POPULAR_FALLBACK_CG = "594b9afe64949f27650ebb46"

        /**
         * Only REGULAR groups allow filters, so every other type gives false.
         */
        fun isFilterEnabled(type: Type): Boolean =
            type == Type.REGULAR

        /**
         * The String overload below checks the same five types by name, so both lists must be
         * changed together.
         */
        fun isUserSpecific (type: Type) =
            when (type) {
            Type.CONTINUE_WATCHING,
            Type.WATCH_LIST,
            Type.RECENTLY_WATCHED,
            Type.ALL_WATCHING,
            Type.FAVORITES -> true
            else -> false
        }

        /**
         * Type.valueOf throws IllegalArgumentException for any string that is not exactly an entry
         * name, such as "favorites" or "MYVIDEO".
         */
        fun String.toContentGroupType(): Type {
            return Type.valueOf(this)
        }

        /**
         * Only the exact, case-sensitive FAVORITES name matches.
         */
        fun isLiveSpecific(convertedNameFromType: String): Boolean {
            return convertedNameFromType == Type.FAVORITES.name
        }

        /**
         * Compares against entry names, so a string that names no Type gives false here instead of
         * throwing as toContentGroupType does.
         */
        fun isUserSpecific(convertedNameFromType: String): Boolean {
            return when (convertedNameFromType) {
                Type.CONTINUE_WATCHING.name -> true
                Type.WATCH_LIST.name -> true
                Type.RECENTLY_WATCHED.name -> true
                Type.ALL_WATCHING.name -> true
                Type.FAVORITES.name -> true
                else -> false
            }

        }
    }

    class ImageAspectRatioTypeConverter {

        fun fromType(type: ImageAspectRatio) = type.value

        /**
         * An unknown string falls back to VERTICAL, not to the HORIZONTAL default of the
         * imageAspectRatio field; for example, "4:3" gives VERTICAL.
         */
        fun toType(data: String) = ImageAspectRatio.entries.find { it.value == data }
            ?: ImageAspectRatio.VERTICAL
    }

    class NameTypeConverter {

        fun fromType(type: Type) = type.name

        /**
         * There is no fallback here, unlike the aspect ratio converter: an unknown name throws
         * IllegalArgumentException.
         */
        fun toType(data: String) = Type.valueOf(data)
    }

    @Suppress("unused", "EnumEntryName")
    enum class Type {
        REGULAR,
        WATCH_LIST,
        /**
         * Its name keeps this mixed case, so strings read through valueOf must spell it MyVideo
         * exactly.
         */
        MyVideo,
        RECENTLY_WATCHED,
        FAVORITES,
        CONTINUE_WATCHING,
        PROMOTIONS,
        ALL,
        OTHER,
        EXTRA,
        PURCHASED,
        COMPILATIONS,
        ALL_WATCHING,
        RECOMMENDATIONS,
        EVENT,
        MATCH_CENTER,
        UNDEFINED,
        ALL_CHANNELS,
        SECURITY_MODE
    }

    enum class AppearanceType {
        BANNER,
        IMAGE_CARD,
        IMAGE,
        SIMPLE,
        WITH_TRAILERS
    }

    /**
     * value holds the ratio as width:height text, which is what ImageAspectRatioTypeConverter
     * writes and matches on.
     */
    enum class ImageAspectRatio(val value: String) {
        SQUARE("1:1"),
        HORIZONTAL("16:9"),
        VERTICAL("2:3")
    }

    enum class PosterType {
        VERTICAL, VERTICAL_LARGE, HORIZONTAL, HORIZONTAL_SMALL, SQUARE, CIRCLE, PLAYLIST_ITEM
    }
}
