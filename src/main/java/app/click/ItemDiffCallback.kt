/*
 * Decides, for a RecyclerView or Epoxy diff, whether two list entries are the same item, whether
 * their contents match, and which partial-update payload to send. The integer given at
 * construction picks one branch in each of the three overrides, so one type number must mean the
 * same item kind in all of them. Most branches cast their arguments directly, so a list whose
 * items are not the kind that type expects fails with ClassCastException during diffing. Type 11
 * is the exception: it checks with is, and any other kind of item simply counts as different.
 */
package app.click

import com.airbnb.epoxy.DiffPayload
import com.airbnb.epoxy.EpoxyModel
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CastAndCrewGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SeasonGridPreview
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.menu.settings.language.LanguageItem
import app.hilt.ui.SortingItem
import androidx.recyclerview.widget.DiffUtil.ItemCallback as AdapterConfig

/** Diff callback shared by several lists; [type] selects which kind of item is compared. */
class ItemDiffCallback<ItemType : Any>(val type: Int) : AdapterConfig<ItemType>() {
    /** The seasons' callback (the `else` type: seasons by number, contents by selection). */
    constructor() : this(16)

    /**
     * Identity decides between a change and a remove-plus-insert. For example, under type 3 two
     * Filter objects with equal id match even when their other fields differ, so DiffUtil reports
     * one changed position.
     */
    override fun areItemsTheSame(oldItem: ItemType, newItem: ItemType): Boolean = when (type) {
        0 -> (oldItem as LanguageItem).language.locale == (newItem as LanguageItem).language.locale
        1 -> (oldItem as EpoxyModel<*>).id() == (newItem as EpoxyModel<*>).id()
        2 -> oldItem == newItem
        3 -> (oldItem as Filter).id == (newItem as Filter).id
        4 -> oldItem.javaClass.name == newItem.javaClass.name &&
                (newItem as SettingsPreview).id == (oldItem as SettingsPreview).id
        5 -> oldItem == newItem
        6 -> oldItem == newItem
        7 -> (oldItem as SortingItem).id == (newItem as SortingItem).id
        // Under type 8, matching hash codes are enough to count as the same item.
        8 -> oldItem.hashCode() == newItem.hashCode()
        9 -> oldItem.javaClass.name == newItem.javaClass.name &&
                (oldItem as TvAreaBannerPreview).banner == (newItem as TvAreaBannerPreview).banner
        // Type 10 never matches, so every update removes all old rows and inserts all new ones.
        10 -> false
        11 -> oldItem is CastAndCrewGridPreview && newItem is CastAndCrewGridPreview &&
                oldItem.javaClass.name == newItem.javaClass.name &&
                oldItem.id == newItem.id
        12 -> oldItem == newItem
        // Episode and season list rows are matched by full equality. Every other grid row is
        // matched by its rowIdentifier().
        13 -> if (oldItem !is GridBaseRowPreview.EpisodeListRowPreview<*> &&
            oldItem !is GridBaseRowPreview.SeasonListRowPreview<*>
        ) {
            (oldItem as GridBaseRowPreview<*>).rowIdentifier() == (newItem as GridBaseRowPreview<*>).rowIdentifier()
        } else {
            oldItem == newItem
        }
        14 -> (oldItem as WidgetPreviewWithId).id == (newItem as WidgetPreviewWithId).id
        15 -> oldItem == newItem
        else -> (oldItem as SeasonGridPreview).seasonNumber == (newItem as SeasonGridPreview).seasonNumber
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. When it returns false, the
     * row is rebound, using getChangePayload's result if that is non-null. The default branch
     * compares only the isSelected flag of seasons.
     */
    override fun areContentsTheSame(oldItem: ItemType, newItem: ItemType): Boolean = when (type) {
        0 -> oldItem == newItem
        1 -> oldItem == newItem
        2 -> oldItem == newItem
        3 -> oldItem == newItem
        // Only these six properties decide equality. A change in any other SettingsPreview
        // property does not trigger a rebind.
        4 -> {
            val oldPreview = oldItem as SettingsPreview
            val newPreview = newItem as SettingsPreview
            oldPreview.javaClass.name == newPreview.javaClass.name &&
                    newPreview.id == oldPreview.id &&
                    newPreview.isSelected == oldPreview.isSelected &&
                    newPreview.title == oldPreview.title &&
                    newPreview.isFocused == oldPreview.isFocused &&
                    newPreview.icon == oldPreview.icon
        }
        5 -> oldItem == newItem
        6 -> oldItem == newItem
        7 -> oldItem == newItem
        // Type 8 always reports changed contents, so every matched row is rebound on each update.
        8 -> false
        9 -> oldItem.javaClass.name == newItem.javaClass.name &&
                (oldItem as TvAreaBannerPreview).banner == (newItem as TvAreaBannerPreview).banner
        10 -> false
        11 -> oldItem is CastAndCrewGridPreview && newItem is CastAndCrewGridPreview &&
                oldItem.javaClass.name == newItem.javaClass.name &&
                oldItem.id == newItem.id
        // Type 12 treats contents as equal whenever the WidgetPreviewWithId ids match.
        12 -> (oldItem as WidgetPreviewWithId).id == (newItem as WidgetPreviewWithId).id
        13 -> oldItem == newItem
        14 -> oldItem == newItem
        15 -> oldItem == newItem
        else -> (oldItem as SeasonGridPreview).isSelected == (newItem as SeasonGridPreview).isSelected
    }

    /**
     * A null result makes the adapter do a full bind. A non-null result is delivered in the
     * payloads list of the partial bind.
     */
    override fun getChangePayload(oldItem: ItemType, newItem: ItemType): Any? = when (type) {
        // The payload wraps the old Epoxy model, so the bind can compare it with the new one.
        1 -> DiffPayload(oldItem as EpoxyModel<*>)
        // If the first content groups hold ids [1, 2, 3] and [1, 2, 3], the result is Unit. If
        // they hold [1, 2] and [1, 3], or either row has no content group, the result is null.
        // Items that are not WidgetPreviewWithId map to null ids, so two groups with the same
        // number of such items in the same positions count as matching.
        13 -> {
            val oldContentItems = (oldItem as GridBaseRowPreview<*>).items()
                .filterIsInstance<ContentGroupContractPreview>()
                .firstOrNull()?.items
            val newContentItems = (newItem as GridBaseRowPreview<*>).items()
                .filterIsInstance<ContentGroupContractPreview>()
                .firstOrNull()?.items
            // A payload is only produced when the first content group keeps the same item ids
            if (oldContentItems != null && newContentItems != null &&
                oldContentItems.map { (it as? WidgetPreviewWithId)?.id } == newContentItems.map { (it as? WidgetPreviewWithId)?.id }
            ) Unit else null
        }
        else -> super.getChangePayload(oldItem, newItem)
    }
}
