/*
 * Renders the header of a leanback row from its headerItem. Creation looks up three required child
 * views, and the first missing one is reported by name in a NullPointerException. Binding writes
 * the header name into one of two text views, depending on the header id, and shows or hides the
 * matching views.
 */
package presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter
import com.kyivstar.tv.nonmarket.R
import app.tvplatform.ViewUtils
import app.ui.binding2.AssetInfoBinding

class GroupPresenter : RowHeaderPresenter() {

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_subscription_content_group, parent, false)
        // missingId follows the lookup in progress. For example, if giftIcon is absent, the
        // exception names giftIcon because defaultTitle was already found.
        var missingId = R.id.defaultTitle
        val defaultTitle = ViewUtils.findChildViewById(R.id.defaultTitle, view) as TextView?
        if (defaultTitle != null) {
            missingId = R.id.giftIcon
            val giftIcon = ViewUtils.findChildViewById(R.id.giftIcon, view) as ImageView?
            if (giftIcon != null) {
                missingId = R.id.giftTitle
                val giftTitle = ViewUtils.findChildViewById(R.id.giftTitle, view) as TextView?
                if (giftTitle != null) {
                    val binding = AssetInfoBinding(view as LinearLayout, defaultTitle, giftIcon, giftTitle)
                    return ItemRowViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any?
    ) {
        val binding = (viewHolder as ItemRowViewHolder).binding
        // A row without a header item returns early and leaves the views as they were last bound.
        val headerItem = (item as Row).headerItem ?: return
        // header id 2 marks the gift group
        if (headerItem.id == 2L) {
            // For id 2 the name goes to assetRatingInfo with imdbImage visible. Every other id
            // uses assetBaseInfo alone. Both branches set all three visibilities, so recycled
            // headers never keep the other layout.
            binding.assetRatingInfo.text = headerItem.name
            binding.assetBaseInfo.visibility = View.GONE
            binding.imdbImage.visibility = View.VISIBLE
            binding.assetRatingInfo.visibility = View.VISIBLE
        } else {
            binding.assetBaseInfo.text = headerItem.name
            binding.imdbImage.visibility = View.GONE
            binding.assetRatingInfo.visibility = View.GONE
            binding.assetBaseInfo.visibility = View.VISIBLE
        }
    }

    /**
     * The empty override keeps the base class's select-level handling from running for these
     * headers.
     */
    override fun onSelectLevelChanged(holder: RowHeaderPresenter.ViewHolder) {
    }
}
