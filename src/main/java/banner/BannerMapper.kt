/*
 * Turns banner buttons into BannerRequest objects and builds the preview view for an episode card.
 * mapSingle is the untyped entry point: it casts its input and hands it to mapButton. createView
 * inflates the card layout and does not depend on the mapping.
 */
package banner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.binding4.CardTextBinding
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.model.banner.BannerButton
import app.ui.holder2.EpisodeViewHolder
import mapper.SingleMapper
import app.preview2.PreviewViewFactory
import promo.BannerRequest
import screens.SettingsTarget
import views.ViewFinder

open class BannerMapper:
    SingleMapper<Any?, Any?>,
    PreviewViewFactory {

    companion object {
        fun mapButton(source : BannerButton): BannerRequest {
            val link = source.link
            val entityId = source.entityId
            val discriminator = source.discriminator
            val text = source.text
            val bannerAssetType = source.bannerAssetType
            val isLinkPromoBannerButtonEntity = discriminator?.equals("LinkPromoBannerButtonEntity") ?: false

            // Only entityId picks the target: "settings/startPage" gives START_PAGE, and any other
            // value gives DEFAULT.
            val target = when (source.entityId) {
                "settings/startPage" -> SettingsTarget.START_PAGE
                else ->SettingsTarget.DEFAULT
            }

            return BannerRequest().apply {
                this.target = target
            }
        }
    }


    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        paramArray: Boolean
    ): Any {
        val layoutView = inflater.inflate(R.layout.item_event_live_or_record_all_preview, parent, false)
        // If the title view is missing, createView throws with the resource name of that id
        // instead of returning a holder.
        val content = ViewFinder.findChild(R.id.eventAllTitle, layoutView) as TextView?

        if (content == null) {
            val missingId = layoutView.resources.getResourceName(R.id.eventAllTitle)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // The layout root must be a CardView; any other root type makes this cast throw.
        val layout = layoutView as CardView
        val binding = CardTextBinding(layout, content)

        return EpisodeViewHolder(binding, layout, 0)
    }

    override fun mapSingle(value: Any?): Any? {
        // A null or non-BannerButton value makes this cast throw.
        return mapButton(value as BannerButton)
    }

}
