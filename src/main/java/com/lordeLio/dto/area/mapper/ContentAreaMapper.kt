/*
 * Converts a ContentAreaResponse into a domain ContentArea, copying its fields in constructor
 * order, always setting the type to REAL and turning the landing flag into a LandingPageStatus.
 * The class is open, so subclasses can reuse this mapping.
 */
package com.lordeLio.dto.area.mapper

import androidx.annotation.VisibleForTesting
import com.lordeLio.dto.area.ContentAreaResponse
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.LandingPageStatus
import mapper.SingleMapper

open class ContentAreaMapper : SingleMapper<ContentAreaResponse, ContentArea> {

    override fun mapSingle(source: ContentAreaResponse): ContentArea {
        return ContentArea(
            source.uuid,
            source.areaId,
            source.displayName,
            source.order,
            source.image,
            source.image16x9,
            source.promoZoneId,
            source.tag,
            ContentArea.Type.REAL,
            source.pinProtected,
            source.pinValidated,
            mapLanding(source.isLandingPage),
            source.isPeltaVio,
            source.notInMenu
        )
    }

    /**
     * mapSingle always passes a non-null flag, so UNKNOWN comes only from a direct call with null.
     */
    @VisibleForTesting
    fun mapLanding(isLandingPage: Boolean?) = when (isLandingPage) {
        true -> LandingPageStatus.LANDING
        false -> LandingPageStatus.NON_LANDING
        else -> LandingPageStatus.UNKNOWN
    }
}
