/*
 * Binds a cast or crew member's photo into a clickable grid card. createView borrows the card from
 * the wrapped factory and requires a ClickableCardHolder. bind then loads the member's image URL
 * into the card's icon with Glide, cropped to a circle, with an actor placeholder shown while
 * loading.
 */
package app.castcrew

import android.view.LayoutInflater
import android.view.ViewGroup

import app.preview2.PreviewViewFactory
import app.binding.IconLayoutBinding
import solretix.PreviewViewHolder

import com.bumptech.glide.Glide
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CastAndCrewGridPreview

import presenter.holder.ClickableCardHolder

class CastAndCrewGridAdapter(val innerAdapter: PreviewViewFactory) : BaseCastAndCrewAdapter(), PreviewViewFactory {
    override fun canHandle(preview: WidgetPreview): Boolean {
        return preview is CastAndCrewGridPreview
    }

    override fun bind(
        i: Int,
        preview: WidgetPreview,
        holder: PreviewViewHolder
    ) {
        preview as CastAndCrewGridPreview
        val clickableCardHolder = holder as ClickableCardHolder
        // A null binding ends binding with no image load, while a non-null binding of another type
        // throws ClassCastException.
        val binding = clickableCardHolder.binding as IconLayoutBinding? ?: return

        val imageView = binding.icon
        // Glide.with(imageView) ties the request to the view, and into(imageView) replaces any
        // earlier request on the same recycled view.
        Glide.with(imageView)
            .load(preview.crew.imageUrl)
            .placeholder(R.drawable.ic_placeholder_actor)
            .circleCrop()
            .into(imageView)
    }

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): ClickableCardHolder {
        return innerAdapter.createView(inflater, parent, attachToParent) as ClickableCardHolder
    }
}
