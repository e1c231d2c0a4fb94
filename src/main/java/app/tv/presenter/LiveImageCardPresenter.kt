/*
 * Presents channel search results as LiveImageCardView cards. Binding sets the channel id, title
 * and an UNKNOWN purchase state. It then asks for an image URL sized to the card's image view and
 * loads it with Glide, showing a promo placeholder on error. Unbinding only clears the image, and
 * any item other than a SearchResult throws.
 */
package app.tv.presenter

import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import tv.widgets.ChannelGalleryCard as LiveImageCardView
import app.image2.ImageUrlProvider
import com.google.android.gms.internal.measurement.x4_2
import app.search.result.SearchResult
import android.view.ViewGroup

class LiveImageCardPresenter : Presenter() {

    public override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        if (item !is SearchResult) {
            throw IllegalStateException("Wrong type!.${item.javaClass.name} doesn't supported. Use SearchResult")
        }

        val card = viewHolder.view as LiveImageCardView
        // The result's assetId becomes the card's channel id.
        card.channelId = item.assetId
        card.getTitle().text = item.title
        // Every bound card gets the UNKNOWN purchase state, whatever the result holds.
        card.setupState(AssetPreview.PurchaseState.UNKNOWN)
        // These are read at bind time and are 0 before the image view has been laid out.
        val imageWidth = card.getImage().width
        val imageHeight = card.getImage().height
        val url = item.getImageUrl(imageWidth, imageHeight, ImageUrlProvider.getInstance())
        val options = RequestOptions().error(R.drawable.placeholder_asset_promo)
        Glide.with(viewHolder.view.context)
            .load(x4_2.K(url))
            .apply(options)
            .into(card.getImage())
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val card = viewHolder.view as LiveImageCardView
        // Removes the previous image so a recycled card does not show it. Title and channel id
        // stay until the next bind.
        card.getImage().setImageDrawable(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val card = LiveImageCardView(parent.context)
        return ViewHolder(card)
    }
}
