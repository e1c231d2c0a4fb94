/*
 * Feeds side-menu previews to a clickable widget list. The secondary constructor fills in a fixed
 * diff callback, widget type, tag and no stable ids, then stores the presenter. A clicked item is
 * passed, together with the presenter, to AppHelpers.showWidgetPreview. Once release clears the
 * presenter, clicks do nothing.
 */
package menu.preview

import app.preview2.ViewTypeWidget
import app.tv.support.AppHelpers
import app.widget.adapter.ClickableWidgetAdapter
import app.widget.preview.WidgetPreviewBinder
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import androidx.recyclerview.widget.DiffUtil.ItemCallback as AdapterConfig
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

class MenuPreviewAdapter(
    diffCallback: AdapterConfig<WidgetPreview>,
    widgetType: ViewTypeWidget,
    containerTag: String,
    hasStableIds: Boolean
) : ClickableWidgetAdapter(diffCallback, widgetType, containerTag, hasStableIds) {

    var presenter: WidgetPreviewBinder? = null

    /**
     * The side menu's list: its entries from SideMenuItemWidget, their clicks going to [presenter]
     * (the side menu dialog).
     */
    @Suppress("UNCHECKED_CAST")
    constructor(presenter: WidgetPreviewBinder) : this(
        MenuPreviewDiffCallback() as AdapterConfig<WidgetPreview>,
        SideMenuItemWidget(),
        "MenuTag",
        false
    ) {
        // Assigned only after the primary constructor has run, so the presenter is null until
        // then.
        this.presenter = presenter
    }

    override fun release(){
        presenter = null
    }

    override fun onItemClicked(item: WidgetPreview?) {
        // Every clicked item must be a MenuItemPreview.MenuPreview; any other type, or null, makes
        // this cast throw.
        item as MenuItemPreview.MenuPreview
        presenter?.let { AppHelpers.showWidgetPreview(it, item) }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is chosen per item and per position by widgetType, reading from the
        // differ's current list.
        val item = differ.currentList[position] as WidgetPreview
        return widgetType.getViewType(item, position)
    }

}
