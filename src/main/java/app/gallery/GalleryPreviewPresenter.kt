/*
 * Leanback Presenter whose constructor viewType picks one of three card behaviours. Create, bind
 * and unbind all switch on that value, not on the item. Type 0 binds a CalveVioPreview with title,
 * content, channel logo, a watch-progress bar, an availability label and a Glide image. Type 1
 * draws a focusable show-more tile, and any other value binds SearchResult items. One instance
 * serves one type, so each presenter must be given items of the matching class.
 */
package app.gallery

import android.graphics.drawable.InsetDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.Presenter
import app.search.result.SearchResult as SearchResult2
import app.image2.ImageUrlProvider
import app.tvplatform.ViewUtils.dpToPx
import app.tvplatform.show
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import kotlin.math.max
import ui.card.MovieGalleryCardView

class GalleryPreviewPresenter(val viewType: Int) : Presenter() {

    /**
     * Only type 1 marks the card focusable, including in touch mode; the other types leave
     * focusability as the card view sets it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        return when (viewType) {
            0 -> {
                Presenter.ViewHolder(MovieGalleryCardView(parent.context))
            }

            1 -> {
                val cardView = MovieGalleryCardView(parent.context)
                cardView.isFocusable = true
                cardView.isFocusableInTouchMode = true
                Presenter.ViewHolder(cardView)
            }

            else -> {
                Presenter.ViewHolder(MovieGalleryCardView(parent.context))
            }
        }
    }

    /**
     * Type 0 clears the Glide request before nulling the drawable, so a load still in flight
     * cannot draw into a recycled card; type 1 only nulls the drawable because its icon is set
     * directly, not through Glide.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        when (viewType) {
            0 -> {
                with(viewHolder.view as MovieGalleryCardView) {
                    Glide.with(viewHolder.view.context).clear(imageView)
                    imageView.setImageDrawable(null)
                }
            }

            1 -> {
                val cardView = viewHolder.view as MovieGalleryCardView
                cardView.imageView.setImageDrawable(null)
            }

            else -> {
                val cardView = viewHolder.view as MovieGalleryCardView
                // A width and height of 0 are literal pixel sizes, not MATCH_PARENT (-1) or
                // WRAP_CONTENT (-2), so the image stays zero-sized until its layout params are set
                // again.
                cardView.imageView.layoutParams.width = 0
                cardView.imageView.layoutParams.height = 0
                cardView.imageView.setImageDrawable(null)
                cardView.imageView.setPadding(0, 0, 0, 0)
                cardView.logoView.setImageDrawable(null)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                bindVodPreview(viewHolder, item)
            }

            1 -> {
                val cardView = viewHolder.view as MovieGalleryCardView
                cardView.setTitle(cardView.context.getString(R.string.gallery_show_more))
                cardView.subtitle.visibility = View.INVISIBLE
                val drawable = cardView.context.getDrawable(R.drawable.ic_more)
                // 124 dp, converted to pixels, is inset on every side of the icon, so it is drawn
                // small in the middle of the image area; FIT_CENTER then scales the inset drawable
                // to the view.
                val inset = dpToPx(124)
                cardView.imageView.setImageDrawable(InsetDrawable(drawable, inset, inset, inset, inset))
                cardView.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                cardView.imageView.setPadding(0, 0, 0, 0)
                cardView.setBackgroundColor(cardView.context.getColor(R.color.background_asset))
                cardView.availability.visibility = View.GONE
            }

            else -> {
                val cardView = viewHolder.view as MovieGalleryCardView
                // Items that are not SearchResult are skipped, so the card keeps whatever the last
                // unbind left.
                if (item is SearchResult2) {
                    cardView.setTitle(item.title)
                    with(cardView) {
                        c_2.p(subtitle)
                        c_2.p(availability)
                        setCatchUp(item.channelLogo)
                        // Size is read at bind time; before the image view's first layout both
                        // values are 0, and the URL is built from those.
                        val imageUrl =
                            item.getImageUrl(
                                imageView.width,
                                imageView.height,
                                ImageUrlProvider.getInstance()
                            )
                        Glide.with(viewHolder.view.context)
                            .load(x4_2.K(imageUrl))
                            .apply(RequestOptions().error(R.drawable.placeholder_asset_promo))
                            .into(imageView)
                    }
                }
            }
        }
    }

    private fun bindVodPreview(viewHolder: Presenter.ViewHolder, item: Any) {
        if (item !is CalveVioPreview) {
            // Only CalveVioPreview is accepted, and any other type throws IllegalStateException.
            error("Wrong type!.${item::class.java.name} doesn't supported. Use VodGalleryPreview")
        }

        val cardView = viewHolder.view as MovieGalleryCardView


        cardView.show()
        cardView.setTitle(item.title)
        cardView.setContent(item.content.toString())

        cardView.setCatchUp(item.channelLogo)
        val position = item.lastLocation
        val duration = item.duration
        // Dividing by max(duration, 1) avoids division by zero, and coerceIn clamps the ratio to
        // 0..1. Example: lastLocation 30 and duration 120 give 0.25, so progress is 25;
        // lastLocation 130 and duration 120 give 1.08, which clamps to 1, so progress is 100 and
        // the bar is hidden.
        val calculatedProgress = (position / max(duration.toFloat(), 1f)).coerceIn(0f, 1f)
        val progress = (100 * calculatedProgress).toInt()
        when {
            position == 0 && duration == 0 -> cardView.layout.galleryAssetProgress.progress = 0
            // Below 5% or above 95% the bar is reset to 0, so a recycled card does not keep its
            // previous value.
            progress < 5 || progress > 95 -> {
                // Don't show progress
                cardView.layout.galleryAssetProgress.progress = 0
            }

            else -> {
                cardView.layout.galleryAssetProgress.progress = progress
            }
        }

        w3_2.B(
            item.availability,
            item.availabilityColor,
            cardView.layout.galleryAvailability,
        )

        val imageUrl = item.getImageUrl(
            cardView.imageView.width,
            cardView.imageView.height,
            ImageUrlProvider.getInstance()
        )
        // Glide.with(view) ties this request to the lifecycle of the view's host, unlike the
        // context-based call in the search-result branch.
        Glide.with(viewHolder.view)
            .load(x4_2.K(imageUrl))
            .apply(RequestOptions().error(R.drawable.placeholder_asset_promo))
            .into(cardView.imageView)
    }
}
