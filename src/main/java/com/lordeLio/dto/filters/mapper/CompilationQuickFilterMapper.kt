/*
 * Turns compilation entities from the server into QuickFilter domain objects, choosing the subtype
 * by the entity's compilationType(). mapList drops UNDEFINED entries and routes each of the rest
 * through mapSingle, whose when dispatches to one private builder per type. Every builder copies
 * the shared fields and replaces a null chipsTitle with an empty string. The link, content-group
 * and content-area builders also require one type-specific field and throw IllegalStateException
 * when it is null, which aborts the whole list.
 */
package com.lordeLio.dto.filters.mapper

import com.lordeLio.dto.filters.CompilationEntity
import com.lordeLio.dto.filters.CompilationType
import com.lordeLio.dto.filters.compilationType
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.android.domain.model.filter.QuickFilter.ContentArea
import com.ixdezo.android.domain.model.filter.QuickFilter.ContentGroup
import com.ixdezo.android.domain.model.filter.QuickFilter.Link
import com.ixdezo.android.domain.model.filter.QuickFilter.Undefined
import com.ixdezo.android.domain.model.filter.QuickFilter.Predefined.Buy
import com.ixdezo.android.domain.model.filter.QuickFilter.Predefined.Downloadable
import com.ixdezo.android.domain.model.filter.QuickFilter.Predefined.Purchased
import com.ixdezo.android.domain.model.filter.QuickFilter.Predefined.Subscription
import mapper.SingleMapper

class CompilationQuickFilterMapper : SingleMapper<Any?, Any> {

    /**
     * A null source gives an empty list; otherwise the kept entries stay in their order, and any
     * exception thrown by a builder propagates out instead of skipping that entry.
     */
    fun mapList(source: List<CompilationEntity>?): List<QuickFilter> {
        return source?.filterNot {
            it.compilationType() == CompilationType.UNDEFINED
        }?.map {
            mapSingle(it)
        } ?: emptyList()
    }

    /**
     * Untyped entry point for SingleMapper; the cast throws for null or for anything that is not a
     * CompilationEntity, and the result is always a QuickFilter.
     */
    override fun mapSingle(source: Any?): Any = mapSingle(source as CompilationEntity)

    fun mapSingle(source: CompilationEntity): QuickFilter {
        return when(source.compilationType()) {
            CompilationType.PURCHASED -> mapPurchased(source)
            CompilationType.SUBSCRIPTION -> mapSubscription(source)
            CompilationType.DOWNLOADABLE -> mapDownloadable(source)
            CompilationType.BUY -> mapBuy(source)
            CompilationType.LINK -> mapLink(source)
            CompilationType.CONTENT_GROUP -> mapContentGroup(source)
            CompilationType.CONTENT_AREA -> mapContentArea(source)
            // PREDEFINED is kept by mapList yet still becomes Undefined here, and UNDEFINED only
            // reaches this branch when mapSingle is called directly.
            CompilationType.PREDEFINED, CompilationType.UNDEFINED -> mapUndefined(source)
        }
    }

    private fun mapUndefined(entity: CompilationEntity): QuickFilter {
        return Undefined(
            id = entity.id,
            displayName = entity.displayName,
            chipsTitle = entity.chipsTitle ?: "",
            imageUrl = entity.image,
            description = entity.description
        )
    }

    /**
     * areaId is required, while a missing background image becomes an empty bgUrl; imageUrl and
     * description pass through unchanged.
     */
    private fun mapContentArea(entity: CompilationEntity): ContentArea {
        return ContentArea(
            id = entity.id,
            displayName = entity.displayName,
            chipsTitle = entity.chipsTitle ?: "",
            imageUrl = entity.image,
            bgUrl = entity.backgroundImage ?: "",
            description = entity.description,
            areaId = entity.areaId ?: throw IllegalStateException("invalid server response, field **areaId** should be present")
        )
    }

    /**
     * assetId is required and throws when null; backgroundImage falls back to an empty bgUrl as in
     * mapContentArea.
     */
    private fun mapContentGroup(entity: CompilationEntity): ContentGroup {
        return ContentGroup(
            id = entity.id,
            displayName = entity.displayName,
            chipsTitle = entity.chipsTitle ?: "",
            imageUrl = entity.image,
            description = entity.description,
            assetId = entity.assetId ?: throw IllegalStateException("invalid server response, field **assetId** should be present"),
            bgUrl = entity.backgroundImage ?: ""
        )
    }

    /**
     * The entity's link becomes url and must be present, else IllegalStateException.
     */
    private fun mapLink(entity: CompilationEntity): Link {
        return Link(
            id = entity.id,
            displayName = entity.displayName,
            chipsTitle = entity.chipsTitle ?: "",
            imageUrl = entity.image,
            description = entity.description,
            url = entity.link ?: throw IllegalStateException("invalid server response, field **link** should be present")
        )
    }

    /**
     * The four predefined builders from here down differ only in the QuickFilter subtype they
     * create from the same five fields.
     */
    private fun mapBuy(entity: CompilationEntity): Buy {
        return Buy(
            id = entity.id,
            displayName = entity.displayName,
            chipsTitle = entity.chipsTitle ?: "",
            imageUrl = entity.image,
            description = entity.description
        )
    }

    private fun mapDownloadable(entity: CompilationEntity): Downloadable {
        return Downloadable(
            id = entity.id,
            displayName = entity.displayName,
            chipsTitle = entity.chipsTitle ?: "",
            imageUrl = entity.image,
            description = entity.description
        )
    }

    private fun mapSubscription(entity: CompilationEntity): Subscription {
        return Subscription(
            id = entity.id,
            displayName = entity.displayName,
            chipsTitle = entity.chipsTitle ?: "",
            imageUrl = entity.image,
            description = entity.description
        )
    }

    private fun mapPurchased(entity: CompilationEntity): Purchased {
        return Purchased(
            id = entity.id,
            displayName = entity.displayName,
            chipsTitle = entity.chipsTitle ?: "",
            imageUrl = entity.image,
            description = entity.description
        )
    }
}
