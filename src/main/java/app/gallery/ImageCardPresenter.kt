/*
 * Leanback Presenter that wraps new ImageCardView cards; binding any item throws
 * ClassCastException, while unbind nulls the title and the main image.
 */
package app.gallery

import android.view.ViewGroup
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter

class ImageCardPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // The 0 is passed as the card's default style attribute.
        return Presenter.ViewHolder(ImageCardView(parent.context, 0))
    }

    @Suppress("KotlinUnreachableCode")
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        throw ClassCastException()
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        with(viewHolder.view as ImageCardView) {
            titleText = null
            mainImage = null
        }
    }
}
