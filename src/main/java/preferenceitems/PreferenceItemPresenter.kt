package preferenceitems

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import androidx.lifecycle.lifecycleScope
import com.kyivstar.tv.nonmarket.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import preferences.PreferenceItem

/**
 * Binds SettingsPreferenceItem values into leanback image cards: the preference's title, and its
 * current value, read from the preference in the fragment's lifecycle scope, and read again each time its store
 * changes (a choice made in the card's chooser), while the card is bound.
 */
class PreferenceItemPresenter(private val fragment: Fragment) : Presenter() {

    /** The bound cards' reads, each ended when its card is unbound. */
    private val reads = HashMap<View, Job>()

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
        reads.put(cardView, fragment.lifecycleScope.launch {
            preferenceItem.changes.collect {
                val value = preferenceItem.preference.handle() as? PreferenceItem
                if (value != null) {
                    cardView.contentText = cardView.context.getString(value.type())
                }
            }
        })?.cancel()
    }

    /** Clears the texts so a recycled card does not show the previous item. */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        reads.remove(viewHolder.view)?.cancel()
        with(viewHolder.view as ImageCardView) {
            titleText = null
            contentText = null
        }
    }
}
