package com.ixdezo.tv.ui.child_profile

import android.view.ViewGroup
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.kyivstar.tv.nonmarket.R
import menu.MenuItem

/** A card of the change-profile menu: the item's title, over its image when it has one. */
class MenuItemPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ImageCardView(parent.context).apply {
            isFocusable = true
            isFocusableInTouchMode = true
        })

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val menuItem = item as MenuItem
        val card = viewHolder.view as ImageCardView
        card.titleText = menuItem.title
        // The profile screen's card size (as the settings cards): a card without a size takes no focus.
        card.setMainImageDimensions(
            card.resources.getDimensionPixelSize(R.dimen.gallery_settings_width),
            card.resources.getDimensionPixelSize(R.dimen.gallery_settings_height),
        )
        if (menuItem.image.isNotBlank()) {
            Glide.with(card.context).load(menuItem.image).into(card.mainImageView)
        } else {
            card.mainImage = null
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val card = viewHolder.view as ImageCardView
        Glide.with(card.context).clear(card.mainImageView)
        card.titleText = null
        card.mainImage = null
    }
}
