package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview.ContentPreview.FilterSortPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview.ContentPreview.QuickFilterPreview

class HorizontalMenuDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        oldItem as HorizontalMenuPreview
        newItem as HorizontalMenuPreview
        // Contents match only with the same concrete class and the same preview id. The subclass
        // checks below can only narrow that.
        var isTheSame = oldItem::class.java.name == newItem::class.java.name
                && oldItem.id == newItem.id
        when {
            oldItem is FilterSortPreview && newItem is FilterSortPreview -> {
                if (!isTheSame) {
                    isTheSame = false
                } else {
                    // Two null sortings, or two sortings with null titles, count as the same.
                    isTheSame = oldItem.selectedSorting?.title == newItem.selectedSorting?.title
                }
            }
            oldItem is QuickFilterPreview && newItem is QuickFilterPreview -> {
                if (!isTheSame) {
                    isTheSame = false
                } else {
                    // For quick filters the quick filter id must also match.
                    isTheSame = oldItem.quickFilter.id == newItem.quickFilter.id
                }
            }
        }
        return isTheSame
    }

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        oldItem as HorizontalMenuPreview
        newItem as HorizontalMenuPreview
        // Any difference in menuItemInfo marks them as different items, so the old view is removed and a
        // new one inserted rather than rebound.
        return oldItem::class.java.name == newItem::class.java.name
                && oldItem.menuItemInfo == newItem.menuItemInfo
    }
}
