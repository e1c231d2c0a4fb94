/*
 * Describes one content area as Jackson-annotated fields on a JsonParcelable, each starting at a
 * default such as an empty string, false or -1. Identity rests on areaId alone: equals, hashCode,
 * isMyArea and isOfType all compare it, while sorting uses order first and displayName second.
 */
package com.lordeLio.dto.area

import android.text.TextUtils
import com.lordeLio.util.serialization.JsonParcelable
import com.fasterxml.jackson.annotation.JsonProperty

class ContentAreaResponse : JsonParcelable(), Comparable<ContentAreaResponse> {

    // region Constants
    enum class ContentAreaType {
        MY_AREA,
        MOVIES,
        SERIES,
        LIVE_CHANNELS
    }
    // endregion

    // region Fields
    @JsonProperty("id")
    val uuid: String = ""

    /**
     * Read from the JSON key assetId, not id; id goes to uuid instead.
     */
    @JsonProperty("assetId")
    val areaId: String = ""

    @JsonProperty("promoZoneId")
    val promoZoneId: String = ""

    @JsonProperty("displayName")
    val displayName: String = ""

    /**
     * Defaults to -1, which isValid treats as absent because it needs a value above zero.
     */
    @JsonProperty("stringResId")
    val stringResId: Int = -1

    @JsonProperty("image")
    val image: String = ""

    @JsonProperty("image16x9")
    val image16x9: String = ""

    @JsonProperty("order")
    var order: Int = 0
        private set

    @JsonProperty("pinProtected")
    var pinProtected: Boolean = false
        private set

    @JsonProperty("providerName")
    val providerName: String = ""

    @JsonProperty("landingPage")
    var isLandingPage: Boolean = false
        private set

    @JsonProperty("tag")
    val tag: String = ""

    @JsonProperty("pinValidated")
    var pinValidated: Boolean = false
        private set

    @JsonProperty("peltaVio")
    var isPeltaVio: Boolean = false
        private set

    @JsonProperty("notInMenu")
    var notInMenu: Boolean = false
        private set
    // endregion

    // region Getters & Setters
    val isMyArea: Boolean
        get() = "MY_AREA" == areaId

    /**
     * Needs a non-empty areaId plus either a display name or a positive string resource id; areaId
     * MOVIES with empty displayName and stringResId 0 is invalid.
     */
    val isValid: Boolean
        get() = !TextUtils.isEmpty(areaId) && (!TextUtils.isEmpty(displayName) || stringResId > 0)

    // endregion

    // region java.lang.Comparable
    override fun compareTo(other: ContentAreaResponse): Int {
        // Lower order sorts first; equal orders fall back to case-sensitive displayName order, so
        // two areas with order 2 named B and A put A first.
        return when {
            order == other.order -> displayName.compareTo(other.displayName)
            order > other.order -> 1
            else -> -1
        }
    }

    /**
     * Matches only when the enum constant's name equals areaId exactly, so LIVE_CHANNELS matches
     * areaId LIVE_CHANNELS and nothing else.
     */
    fun isOfType(contentAreaType: ContentAreaType) = contentAreaType.name == areaId

    override fun toString(): String {
        return "ContentArea{mDisplayName='$displayName', mLandingPage=$isLandingPage}"
    }

    /**
     * Two areas are equal whenever their areaId values match, whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        when {
            other == null -> return false
            other === this -> return true
            other !is ContentAreaResponse -> return false
        }
        return areaId == other.areaId
    }

    /**
     * hashCode rests on areaId alone, matching equals, so equal areas always hash alike.
     */
    override fun hashCode(): Int {
        return areaId.hashCode()
    }
    // endregion
}
