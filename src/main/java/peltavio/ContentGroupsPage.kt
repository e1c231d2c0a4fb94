package peltavio

import com.ixdezo.android.domain.model.content.ContentGroup
import oneplusone.ui.tv.galrevia.recycler.preview.event.SelectableItemState
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

/**
 * A content area's groups as the match center's groups list shows them: each group becomes an
 * unselected preview; the area's id comes from its groups. The area response carries no assets
 * title and no banner, so both are empty.
 */
class ContentGroupsPage(groups: List<ContentGroup>) {

    val items: List<SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview> = groups.map {
        SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview(
            id = it.uuid,
            name = it.name,
            type = it.type.name,
            providerName = it.provider.orEmpty(),
            selectionState = SelectableItemState.UNSELECTED
        )
    }

    val assetsTitle: String = ""

    val previewId: String? = groups.firstOrNull()?.uuid

    val contentAreaPreviewId: String? = groups.firstOrNull()?.contentAreaId

    val bannerUrl: String = ""
}

/** The groups screen's loaded content: its title, the area's ids, the group previews and the banner. */
data class LoadedContentGroups(
    val title: String,
    val previewId: String?,
    val contentAreaPreviewId: String?,
    val items: List<SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview>,
    val adBannerUrl: String
)
