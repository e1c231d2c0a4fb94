/*
 * Parcelable model of one content area: identity, display order, optional images, kind, and PIN
 * and landing-page state. Two flags take their JSON keys from Gson's SerializedName.
 */
package com.ixdezo.android.domain.model.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonName

@Parcelize
data class ContentArea(
    val uuid: String,
    val areaId: String,
    val label: String,
    val order: Int,
    val image: String? = null,
    val image16x9: String? = null,
    val promoZoneId: String? = "",
    val tag: String? = "",
    val type: Type,
    val pinProtected: Boolean,
    val pinValidated: Boolean,
    val landingPage: LandingPageStatus,
    @field:JsonName("peltaVio") val isPeltaVio: Boolean = false,
    @field:JsonName("notInMenu") val notInMenu: Boolean = false,
) : Parcelable {
    /**
     * Declared in the body, so equals, copy and parcel writing skip it, and it always starts
     * empty.
     */
    val areaElements: List<AreaElement> = ArrayList()

    /**
     * Lowercases first, so "Adult" and "ADULT" also match.
     */
    fun isAdult(): Boolean = areaId.lowercase() == "adult"

    enum class Type {
        REAL, SYNTHETIC, COMPILATION
    }

    companion object {
        const val MATCH_CENTER_ID = "match_center"
    }
}
