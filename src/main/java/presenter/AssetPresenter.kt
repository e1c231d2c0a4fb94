/*
 * Shows channel or VOD cards in a leanback row and loads their images with Glide. The creation,
 * bind and unbind paths all branch on type the same way: 0 uses channel card holders and every
 * other value uses poster holders. Glide request options are chosen once per presenter, and each
 * unbind clears the stored item and cancels or releases the image request so that recycled cards
 * do not show stale images.
 */
package presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import app.model.subscription.Channel
import app.model.subscription.Vod2
import app.ui.binding.ChannelCardBinding
import app.ui.binding.SubscriptionContentBinding
import resources.ResourceProvider

// type 0 shows channel cards, any other value shows VOD cards
class AssetPresenter(
    val backgroundColor: Int,
    val handler: (Any) -> Unit,
    val actions: ResourceProvider,
    val type: Int
) : Presenter() {

    /**
     * Computed on first bind and cached after that. Only type 1 gets portrait options. Type 0 and
     * any value other than 1, such as 2, get landscape options even when the card is a poster
     * card.
     */
    val requestOptions = lazy {
        if (type == 1) actions.smallCenterPortraitImageOptions() else actions.smallCenterLandscapeImageOptions()
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return if (type == 0) {
            // Each new card gets the presenter's background color at creation time, so the color
            // is fixed per presenter, not per item.
            ChannelCardViewHolder(
                this,
                ChannelCardBinding.inflate(LayoutInflater.from(parent.context), parent)
                    .apply { (root as BaseCardView).setBackgroundColor(backgroundColor) }
            )
        } else {
            PosterCardViewHolder(
                this,
                SubscriptionContentBinding.inflate(LayoutInflater.from(parent.context), parent)
                    .apply { (root as BaseCardView).setBackgroundColor(backgroundColor) }
            )
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        if (type == 0) {
            (viewHolder as ChannelCardViewHolder).bindContent(item as Channel)
        } else {
            (viewHolder as PosterCardViewHolder).bindContent(item as Vod2)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        if (type == 0) {
            val holder = viewHolder as ChannelCardViewHolder
            holder.itemData = null
            // runCatching swallows any exception from Glide.with or clear so that unbinding never
            // fails on an image that cannot be cleared.
            runCatching {
                Glide.with(holder.binding.content as ImageView).clear(holder.binding.content as ImageView)
            }
        } else {
            val holder = viewHolder as PosterCardViewHolder
            holder.posterData = null
            runCatching {
                Glide.with(holder.binding.firstView as ImageView).clear(holder.binding.firstView as ImageView)
            }
        }
    }

    private fun ChannelCardViewHolder.bindContent(channel: Channel) {
        // The channel is stored on the holder before the views are filled, so the holder always
        // refers to the item it displays.
        this.itemData = channel
        (binding.view as AppCompatTextView).text = channel.title
        val logoView = binding.content as ImageView
        Glide.with(logoView).load(channel.logoUrl).apply(requestOptions.value).into(logoView)
    }

    private fun PosterCardViewHolder.bindContent(vod: Vod2) {
        // Title and subtitle go to the second and third views and the poster goes to the first,
        // using the cached request options.
        this.posterData = vod
        (binding.secondView as AppCompatTextView).text = vod.title
        (binding.thirdView as AppCompatTextView).text = vod.subTitle
        val posterView = binding.firstView as ImageView
        Glide.with(posterView).load(vod.posterUrl).apply(requestOptions.value).into(posterView)
    }
}
