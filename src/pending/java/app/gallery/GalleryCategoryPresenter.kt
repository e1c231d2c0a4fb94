/*
 * Leanback Presenter for GalleryCategoryPreview items on ProfileMenuCardView cards. Bind checks
 * the item type, makes the background transparent and hands the item to bindItem, and unbind does
 * nothing.
 */
package app.gallery

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import ui.card.ProfileMenuCardView

class GalleryCategoryPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val cardView = ProfileMenuCardView(parent.context)
        return Presenter.ViewHolder(cardView)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {}

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        // Any other item type throws IllegalStateException through error().
        if (item !is GalleryCategoryPreview) {
            error("Incorrect item type GalleryCategoryPreview")
        }
        val cardView = viewHolder.view as ProfileMenuCardView
        cardView.setBackgroundColor(cardView.context.getColor(android.R.color.transparent))
        (viewHolder.view as ProfileMenuCardView).bindItem(item)
    }
}
