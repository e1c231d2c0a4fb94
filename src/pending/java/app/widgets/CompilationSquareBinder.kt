/*
 * Binds a compilation tile that matches only square-ratio grid previews. It sets the filter's
 * chips title as the label and loads the filter image, with the compilations placeholder.
 */
package app.widgets

import helpers.ImageLoader
import app.preview2.PreviewViewFactory
import solretix.PreviewViewHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CompilationGridPreview
import com.ixdezo.android.domain.model.content.ContentGroup
import ui.holder3.ItemViewHolder

class CompilationSquareBinder(
    previewViewFactory: PreviewViewFactory
) : BaseWidgetAdapter(previewViewFactory) {

    /**
     * Previews of other aspect ratios fall through to other binders.
     */
    override fun matches(preview: WidgetPreview): Boolean = preview is CompilationGridPreview &&
            preview.aspectRatio == ContentGroup.ImageAspectRatio.SQUARE

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as CompilationGridPreview
        val filter = preview.filter
        holder as ItemViewHolder
        holder.binding?.apply {
            label.text = filter.chipsTitle
            // Both callbacks are empty, so the label stays as set whatever the image load does.
            ImageLoader.loadImage(image, filter.image,
                R.drawable.ic_placeholder_compilations,
                {}, {})
        }
    }
}
