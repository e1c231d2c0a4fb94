/*
 * Shows a single banner image as a leanback row. createRowViewHolder inflates a frame layout and
 * requires a banner image view inside it. Binding loads the banner URL into that view with Glide,
 * and unbinding clears the request. Row selection and expansion callbacks are overridden with
 * empty bodies.
 */
package presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.leanback.widget.RowPresenter
import com.bumptech.glide.Glide
import com.kyivstar.tv.nonmarket.R
import app.tvplatform.ViewUtils
import app.model.subscription.SubscriptionBanner
import app.ui.binding.PromotionalProductCardBinding

class BannerPresenter : RowPresenter() {

    override fun createRowViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_subscription_details_banner, parent, false)
        // A missing banner view fails creation right away with the resource name of the expected
        // id.
        val imageView = ViewUtils.findChildViewById(R.id.banner, view) as AppCompatImageView?
        if (imageView == null) {
            val resourceName = view.resources.getResourceName(R.id.banner)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return FrameViewHolder(
            PromotionalProductCardBinding(2, imageView, view as FrameLayout)
        )
    }

    override fun onUnbindRowViewHolder(viewHolder: ViewHolder) {
        super.onUnbindRowViewHolder(viewHolder)
        // Holders of any other class only get the base unbinding.
        if (viewHolder !is FrameViewHolder) return
        val holder = viewHolder
        // Exceptions from Glide during clearing are swallowed.
        runCatching {
            Glide.with(holder.binding.view as AppCompatImageView)
                .clear(holder.binding.view as AppCompatImageView)
        }
    }

    /**
     * The empty bodies, with no super calls, mean the base RowPresenter does nothing on selection
     * or expansion for this row.
     */
    override fun onRowViewSelected(holder: ViewHolder?, selected: Boolean) {
    }

    override fun onRowViewExpanded(holder: ViewHolder?, expanded: Boolean) {
    }

    override fun onBindRowViewHolder(
        viewHolder: ViewHolder,
        item: Any?
    ) {
        (viewHolder as FrameViewHolder).bind(item as SubscriptionBanner)
    }

    private fun FrameViewHolder.bind(banner: SubscriptionBanner) {
        val holder = this
        Glide.with(binding.view as AppCompatImageView).load(banner.url)
            .into(holder.binding.view as AppCompatImageView)
    }

}
