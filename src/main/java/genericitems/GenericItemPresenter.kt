package genericitems

import android.view.ViewGroup
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.kyivstar.tv.nonmarket.R

/** Binds GenericItem values into leanback image cards: the title and the description. */
class GenericItemPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(ImageCardView(parent.context, 0))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val genericItem = item as GenericItem
        with(viewHolder.view as ImageCardView) {
            titleText = genericItem.title
            contentText = genericItem.desc
            setInfoAreaBackgroundColor(context.getColor(R.color.background_preview_asset_info))
            setBackgroundColor(context.getColor(R.color.background_asset))
        }
    }

    /** Clears the texts so a recycled card does not show the previous item. */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        with(viewHolder.view as ImageCardView) {
            titleText = null
            contentText = null
        }
    }
}
