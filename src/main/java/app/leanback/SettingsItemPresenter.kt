/*
 * Presents SettingsItem values as ImageCardView cards in a Leanback list. onCreateViewHolder
 * builds a bare card, and onBindViewHolder fills in the title, content, sizing, colours, key
 * handling and image from the item. onUnbindViewHolder clears the image and texts so that a
 * recycled card shows nothing stale.
 */
package app.leanback

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import app.tv.listeners.MultiKeyListener
import com.bumptech.glide.c_2
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.main.fragments.items.SettingsItem

class SettingsItemPresenter : Presenter() {

    var keyListener: View.OnKeyListener? = null

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val mSettingsItem = item as SettingsItem
        val image = mSettingsItem.image
        with(viewHolder.view as ImageCardView) {
            // A resource id of zero or less means no text, so the title falls back to an empty
            // string.
            val title = if (mSettingsItem.title > 0) {
                context.getString(mSettingsItem.title)
            } else {
                ""
            }
            titleText = title

            val content = when (mSettingsItem) {
                // For the two version items the content resource is a format string, and
                // "1.30.0(200)" is put into it.
                SettingsItem.MOBILE_VERSION, SettingsItem.Version -> {
                    val version = context.getString(mSettingsItem.content, "1.30.0(200)")
                    version
                }
                else -> if (mSettingsItem.content > 0) {
                    context.getString(mSettingsItem.content)
                } else {
                    ""
                }
            }
            contentText = content

            mainImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            setMainImageDimensions(
                c_2.f(R.dimen.gallery_settings_width, viewHolder.view),
                c_2.f(R.dimen.gallery_settings_height, viewHolder.view)
            )
            setInfoAreaBackgroundColor(context.getColor(R.color.background_preview_asset_info))
            setBackgroundColor(context.getColor(R.color.background_asset))
            val padding = context.resources.getDimensionPixelSize(R.dimen.profile_image_padding)
            mainImageView.setPadding(padding, padding, padding, padding)
            // A new key listener is built on each bind and is given this presenter and 5.
            setOnKeyListener(MultiKeyListener(this@SettingsItemPresenter, 5))
            // The drawable is set only when the id is positive and resolves. Otherwise the card
            // shows no image, because unbinding resets mainImage to null.
            if ((if (image > 0) context.getDrawable(image) else null) != null)
                mainImage = context.getDrawable(image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(ImageCardView(parent.context, 0))

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        with(viewHolder.view as ImageCardView) {
            mainImage = null
            titleText = null
            contentText = null
        }
    }
}
