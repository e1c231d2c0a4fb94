/*
 * A parcelable row model that exposes a content group's header and asset list through
 * ContentGroupContractPreview by forwarding the interface properties to its own fields.
 */
package oneplusone.ui.tv.galrevia.recycler.models

import app.content2.ContentItem
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentGroupEventLiveOrRecordRowPreview(
    override val contentGroupId: String,
    val header: String,
    val listAssets: List<ContentItem>
) : ContentGroupContractPreview {
    /**
     * Returns the stored list itself, so callers see exactly the list passed to the constructor.
     */
    override val items: List<ContentItem>
        get() = listAssets
    override val contentGroupTitle: String
        get() = header
}
