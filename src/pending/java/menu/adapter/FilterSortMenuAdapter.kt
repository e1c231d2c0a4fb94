/*
 * Binds the sort entry of the horizontal menu. matches accepts FilterSortPreview, and bind shows
 * the sort icon with a title naming the chosen sorting, or a default label when none is chosen.
 */
package menu.adapter

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.holders.AsyncViewHolderFactory
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview

import app.binding.MenuItemBinding

import app.tvplatform.ViewUtils

import solretix.PreviewViewHolder

import ui.holder.ViewHolderVariantG

class FilterSortMenuAdapter(
    holderFactory: AsyncViewHolderFactory
) : BaseMenuItemAdapter(holderFactory) {

    override fun matches(preview: WidgetPreview): Boolean {
        return preview is HorizontalMenuPreview.ContentPreview.FilterSortPreview
    }

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as HorizontalMenuPreview.ContentPreview.FilterSortPreview
        val itemHolder = holder as ViewHolderVariantG
        // A null binding ends bind at once, leaving the title and icon unchanged.
        val binding = itemHolder.binding as MenuItemBinding? ?: return
        val title = binding.title
        val icon = binding.icon
        ViewUtils.setVisible(icon, true)
        val sorting = preview.selectedSorting
        // When selectedSorting is set, its title is shown. When it is null, the filter_sort_button
        // string resource is shown instead.
        if (sorting != null) {
            title.setText(sorting.title)
        } else {
            title.setText(R.string.filter_sort_button)
        }
        // The icon resource is the same whichever title branch ran.
        icon.setImageResource(R.drawable.selector_menu_icon_sort)
    }
}
