/*
 * Creates grid item views by view type for the asynchronous holder factory. Each override switches
 * on the same viewType, so the binding, layout, placeholder holder, layout params and placeholder
 * size must stay in step: a binding bound to the wrong layout fails when its required views are
 * missing. Types 0 to 7 are listed explicitly. Any other value, negatives included, falls to the
 * else branches, which give the channel player binding, the security-mode layout and
 * SecurityModeViewHolder.
 */
package app.calvevio

import android.content.Context
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.binding.ChannelFilterBinding
import app.binding.ChannelPlayerBinding
import app.binding.GalleryItemBinding
import app.binding.SeasonListItemBinding
import app.binding.SeasonGridItemBinding
import app.binding.CalveVioPreviewBinding
import app.binding.KeyListenerHolder
import app.ui.binding4.EventItemBinding
import binding.PrimaryBinder
import binding.SecondaryBinder
import binding.TertiaryBinder
import com.kyivstar.tv.nonmarket.R
import grid.holders.SeasonViewHolder
import grid.holders.VodGridViewHolder
import ui.payment.ClickableViewHolder
import grid.security.SecurityModeViewHolder
import grid.seasons.SeasonListViewHolder
import event.holders.EventLiveRecordViewHolder
import com.selletix.presentation.tv.core.recycler.view.core.holders.AsyncViewHolderFactory
import ui.delegate.DelegatingFrameLayout
import solretix.PreviewViewHolder

class GridItemFactory(val viewType: Int) : AsyncViewHolderFactory() {
    override fun createHolder(view: View): ViewBinding {
        // Types 5 and 6 share a binding and a layout; only their placeholder holders differ.
        return when (viewType) {
            0 -> SeasonGridItemBinding.bind(view)
            1 -> CalveVioPreviewBinding.bind(view)
            2 -> KeyListenerHolder.bind(view)
            3 -> SeasonListItemBinding.bind(view)
            4 -> ChannelFilterBinding.bind(view)
            5 -> GalleryItemBinding.bind(view)
            6 -> GalleryItemBinding.bind(view)
            7 -> EventItemBinding.bind(view)
            else -> ChannelPlayerBinding.bind(view)
        }
    }

    override fun getLayoutResId(): Int {
        return when (viewType) {
            0 -> R.layout.item_player_grid_seasons_list
            1 -> R.layout.item_player_grid_vod
            2 -> R.layout.item_dots_indicator_with_button
            3 -> R.layout.grid_item_seasons_list
            4 -> R.layout.item_filter_channel
            5 -> R.layout.item_filter_vod
            6 -> R.layout.item_filter_vod
            7 -> R.layout.item_filter_event_live_or_record_preview
            else -> R.layout.item_grid_vod_horizontal_security_mode
        }
    }

    override fun createPlaceholder(container: DelegatingFrameLayout): PreviewViewHolder {
        return when (viewType) {
            // Every placeholder holder is built with a null binding inside the given container.
            0 -> SeasonViewHolder(null, container)
            1 -> VodGridViewHolder(null, container)
            2 -> ClickableViewHolder(null, container)
            3 -> SeasonListViewHolder(null, container)
            4 -> PrimaryBinder(null, container)
            5 -> SecondaryBinder(null, container)
            6 -> TertiaryBinder(null, container)
            7 -> EventLiveRecordViewHolder(null, container)
            else -> SecurityModeViewHolder(null, container)
        }
    }

    override fun createLayoutParams(context: Context): FrameLayout.LayoutParams {
        return when (viewType) {
            // Type 0 wraps its width and takes a fixed height from a dimension; getDimension
            // returns pixels as a float, which toInt truncates, so 120.7 becomes 120.
            0 -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                context.resources.getDimension(R.dimen.grid_player_seasons_height).toInt()
            )

            // Type 1 gets a fixed width and height, both from dimensions.
            1 -> FrameLayout.LayoutParams(
                context.resources.getDimension(R.dimen.grid_movie_width).toInt(),
                context.resources.getDimension(R.dimen.grid_movie_height).toInt()
            )

            // Type 2 fills the parent's width and wraps its height; types 3 and above use the base
            // params.
            2 -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            else -> super.createLayoutParams(context)
        }
    }

    override fun getPlaceholderSize(group: ViewGroup): Size {
        return when (viewType) {
            // Types 1 and 2 report a zero-by-zero placeholder; every other type uses the base
            // size.
            1 -> Size(0, 0)
            2 -> Size(0, 0)
            else -> super.getPlaceholderSize(group)
        }
    }
}
