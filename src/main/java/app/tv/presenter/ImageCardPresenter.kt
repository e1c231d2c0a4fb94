/*
 * Presents SearchResult items as Leanback ImageCardViews. Binding sets the title, hides the
 * content text, sets the main image size from two dimension resources and asks the result for an
 * image URL fitted to the image view. Glide then loads that image centre-cropped, showing a crew
 * placeholder on error. Unbinding clears the badge and main images, and a wrong item type throws.
 */
package app.tv.presenter

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.kyivstar.tv.nonmarket.R
import app.image2.ImageUrlProvider
import app.tvplatform.hide
import com.google.android.gms.internal.measurement.x4_2
import app.search.result.SearchResult
import com.bumptech.glide.c_2.f as dimensionPixelSize

class ImageCardPresenter : Presenter() {

    public override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        if (item !is SearchResult) {
            throw IllegalStateException("Wrong type!.${item.javaClass.name} doesn't supported. Use SearchResult")
        }

        val card = viewHolder.view as ImageCardView
        card.titleText = item.title

        // Only the title is shown, since the content text view is hidden.
        val contentText = card.findViewById<View>(R.id.content_text)
        contentText.hide()

        card.setMainImageDimensions(
            dimensionPixelSize(R.dimen.gallery_crew_width, card),
            dimensionPixelSize(R.dimen.gallery_crew_height, card)
        )
        // Lets the ImageView resize its bounds to keep the loaded drawable's aspect ratio.
        card.mainImageView.adjustViewBounds = true

        // These are read from the view at bind time. Before the view has been laid out they are 0,
        // and that is what getImageUrl receives.
        val width = card.mainImageView.width
        val height = card.mainImageView.height
        val url = item.getImageUrl(width, height, ImageUrlProvider.getInstance())

        val options = RequestOptions()
            .centerCrop()
            .error(R.drawable.placeholder_crew)

        // The request is tied to the card's context, and the URL goes through x4_2.K before
        // loading.
        Glide.with(card.context)
            .load(x4_2.K(url))
            .apply(options)
            .into(card.mainImageView)
    }

    public override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val card = viewHolder.view as ImageCardView
        // Clearing both images drops the previous result's drawables before the card is reused.
        card.badgeImage = null
        card.mainImage = null
    }

    public override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Each holder gets a new ImageCardView with default styling.
        return ViewHolder(ImageCardView(parent.context))
    }
}
