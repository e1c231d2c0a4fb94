/*
 * Turns a content group response into a ContentGroup domain model by copying plain fields and
 * resolving enums, the id, the redirect item and the filters through private helpers. Unknown or
 * missing enum strings fall back to a fixed default instead of failing. The class is open, and
 * each subclass calls mapSingle first and then adds fields that only its own response type
 * carries.
 */
package com.lordeLio.dto.content.mapper

import com.lordeLio.dto.content.BaseContentGroupResponse
import com.lordeLio.dto.content.FilterContentGroupResponse
import com.lordeLio.dto.content.RedirectItemResponse
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.content.FilterContentGroup
import com.ixdezo.android.domain.model.content.RedirectContentItem
import mapper.SingleMapper

open class BaseContentGroupInfoMapper : SingleMapper<BaseContentGroupResponse, ContentGroup> {

    override fun mapSingle(source: BaseContentGroupResponse): ContentGroup {
        val type = mapContentGroupType(source.type)

        return ContentGroup(
            uuid = mapContentGroupId(source),
            name = source.name,
            type = type,
            appearanceType = mapAppearanceTypeModel(source, type),
            imageAspectRatio = mapImageAspectRatio(source.imageAspectRatio),
            pinProtected = source.isProtected,
            provider = source.providerName,
            playTrailer = source.playTrailer,
            displayName = source.displayName,
            onboarding = source.onboarding ?: false,
            posterTitle = source.posterTitle.orEmpty(),
            posterDescription = source.posterDescription.orEmpty(),
            groupDescription = source.contentGroupDescription,
            linkBackgroundPage = source.linkBackgroundPage,
            redirectItem = mapRedirectItem(source.redirectItem),
            filters = mapFilters(source.filters),
            isTableView = source.isTableView
        )
    }

    /**
     * Exact, case-sensitive match on enum names; null or no match gives EVENT, so "COMPILATIONS"
     * maps to COMPILATIONS but "compilations" becomes EVENT.
     */
    fun mapContentGroupType(contentGroupTypeSource: String?): ContentGroup.Type =
        ContentGroup.Type.entries.find { contentGroupTypeSource == it.name } ?: ContentGroup.Type.EVENT

    private fun mapCompilationAppearanceType(compilationType: String?): ContentGroup.AppearanceType =
        ContentGroup.AppearanceType.entries.find { it.name == compilationType } ?: ContentGroup.AppearanceType.SIMPLE

    /**
     * Matches on each entry's value rather than its name; null or an unknown value yields
     * HORIZONTAL.
     */
    private fun mapImageAspectRatio(imageAspectRatio: String?) =
        ContentGroup.ImageAspectRatio.entries.find { it.value == imageAspectRatio } ?: ContentGroup.ImageAspectRatio.HORIZONTAL

    /**
     * Compilations take their appearance from compilationType, falling back to SIMPLE; any other
     * type ignores compilationType and picks WITH_TRAILERS when playTrailer is true, else SIMPLE.
     */
    private fun mapAppearanceTypeModel(source: BaseContentGroupResponse, type: ContentGroup.Type): ContentGroup.AppearanceType {
        return if (type == ContentGroup.Type.COMPILATIONS) {
            mapCompilationAppearanceType(source.compilationType)
        } else {
            if (source.playTrailer) {
                ContentGroup.AppearanceType.WITH_TRAILERS
            } else {
                ContentGroup.AppearanceType.SIMPLE
            }
        }
    }

    /**
     * Prefers cgId and uses assetId only when cgId is null.
     */
    private fun mapContentGroupId(source: BaseContentGroupResponse): String = source.cgId ?: source.assetId

    private fun mapRedirectItem(source: RedirectItemResponse?): RedirectContentItem? {
        // A missing redirect stays null, while null strings inside a present one become empty
        // strings.
        if (source == null) return null
        return RedirectContentItem(
            title = source.title.orEmpty(),
            description = source.description.orEmpty(),
            backdropUrl = source.backdropUrl.orEmpty(),
            contentAreaId = source.contentAreaId.orEmpty(),
        )
    }

    /**
     * A null list stays null rather than becoming empty, and each filter's value becomes its id.
     */
    private fun mapFilters(source: List<FilterContentGroupResponse>?): List<FilterContentGroup>? {
        return source?.map {
            FilterContentGroup(
                id = it.value,
                title = it.title
            )
        }
    }
}
