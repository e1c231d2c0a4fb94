/*
 * Converts content areas between the stored entity and the domain model in both directions, field
 * by field. The type is stored as its enum constant name and read back by that name.
 */
package com.brimetec.data.content.local

import com.ixdezo.android.domain.model.content.ContentArea
import com.brimetec.domain.model.content.AreaId

class ContentAreaEntityMapper {
    fun fromEntity(source: ContentAreaEntity): ContentArea {
        // A null uuid becomes the area id, so areaId "A1" with no uuid gives uuid "A1". The stored
        // type string must exactly match a constant name, or valueOf throws.
        return ContentArea(
            areaId = source.areaId.also { AreaId(it, false) },
            uuid = source.uuid ?: source.areaId,
            promoZoneId = source.promoZoneId,
            label = source.label,
            order = source.order,
            type = ContentArea.Type.valueOf(source.type),
            tag = source.tag,
            image = source.image,
            image16x9 = source.image16x9,
            pinProtected = source.pinProtected,
            pinValidated = source.pinValidated,
            landingPage = source.landingStatus,
            notInMenu = source.notInMenu,
            isPeltaVio = source.isPeltaVio
        )
    }

    fun fromType(typeValue: String): ContentArea.Type {
        // Throws IllegalArgumentException for any string that is not an exact, case-sensitive
        // constant name.
        return ContentArea.Type.valueOf(typeValue)
    }

    fun toEntity(model: ContentArea): ContentAreaEntity {
        return ContentAreaEntity(
            areaId = model.areaId,
            uuid = model.uuid.ifEmpty {
                model.areaId.also { AreaId(it, false) }
            },
            promoZoneId = model.promoZoneId.orEmpty(),
            label = model.label,
            order = model.order,
            type = model.type.name,
            tag = model.tag,
            image = model.image,
            image16x9 = model.image16x9,
            pinProtected = model.pinProtected,
            pinValidated = model.pinValidated,
            landingStatus = model.landingPage,
            notInMenu = model.notInMenu,
            isPeltaVio = model.isPeltaVio
        )
    }
}
