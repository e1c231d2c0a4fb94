package preferenceitems

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import androidx.lifecycle.lifecycleScope
import com.kyivstar.tv.nonmarket.R
import kotlinx.coroutines.launch
import preferences.PreferenceItem

/**
 * Binds SettingsPreferenceItem values into leanback image cards: the preference's title, and its
 * current value, read from the preference in the fragment's lifecycle scope.
 */
class PreferenceItemPresenter(private val fragment: Fragment) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(ImageCardView(parent.context, 0))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val preferenceItem = item as SettingsPreferenceItem
        val cardView = viewHolder.view as ImageCardView
        cardView.titleText = cardView.context.getString(preferenceItem.title)
        cardView.contentText = null
        // The card's size is its image area's, as the settings screen's other cards have it.
        cardView.setMainImageDimensions(
            cardView.resources.getDimensionPixelSize(R.dimen.gallery_settings_width),
            cardView.resources.getDimensionPixelSize(R.dimen.gallery_settings_height)
        )
        cardView.setInfoAreaBackgroundColor(cardView.context.getColor(R.color.background_preview_asset_info))
        cardView.setBackgroundColor(cardView.context.getColor(R.color.background_asset))
        fragment.lifecycleScope.launch {
            val value = preferenceItem.preference.handle() as? PreferenceItem
            if (value != null) {
                cardView.contentText = cardView.context.getString(value.type())
            }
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
