/*
 * Binds an onboarding card for a content group's "view all" entry. It loads the poster, then shows
 * the title and description only when they have text. A blank field is hidden, not shown empty.
 */
package app.widgets

import android.view.View
import kotlin.text.isNullOrBlank as isBlankText
import helpers.ImageLoader
import app.preview2.PreviewViewFactory
import app.ui.widget.OnboardingViewHolder
import solretix.PreviewViewHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ContentGroupAllBasePreview

class ContentGroupVodAllOnboardingBinder(
    previewViewFactory: PreviewViewFactory
) : BaseWidgetAdapter(previewViewFactory) {

    override fun matches(preview: WidgetPreview): Boolean = preview is ContentGroupAllBasePreview.ContentGroupVodAllOnboardingPreview

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as ContentGroupAllBasePreview.ContentGroupVodAllOnboardingPreview
        holder as OnboardingViewHolder
        preview.onboardingData.let { data ->
            holder.binding?.apply {
                // Both load callbacks are empty, so the text views don't depend on the poster
                // load.
                ImageLoader.loadPoster(
                    poster,
                    data.posterUrl,
                    R.drawable.ic_placeholder_channel,
                    {},
                    {},
                )

                // Visibility is set on both branches because recycled holders may still carry the
                // other state from an earlier item. A null title counts as blank.
                if (data.posterTitle.isBlankText()) {
                    title.visibility = View.GONE
                } else {
                    title.visibility = View.VISIBLE
                    title.text = data.posterTitle
                }
                // Same rule as the title: a null or blank description hides the view, and a
                // non-blank one shows it with the text.
                if (data.posterDescription.isBlankText()) {
                    description.visibility = View.GONE
                } else {
                    description.visibility = View.VISIBLE
                    description.text = data.posterDescription
                }
            }
        }
    }
}
