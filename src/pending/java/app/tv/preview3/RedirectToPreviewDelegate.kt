/*
 * Binds redirect-to previews into banner cards by loading the preview's background image at medium
 * quality and showing its title; canHandle picks which previews reach bindViewHolder.
 */
package app.tv.preview3

import app.preview2.PreviewViewFactory
import app.ui.binding4.RedirectToBinding
import app.ui.holder2.BannerViewHolder
import com.bumptech.glide.Glide
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.ixdezo.android.core.utils.Quality
import app.imageloading.loadImage
import recycler.PreviewHolderBase
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import v40.QualityUrlMapper

class RedirectToPreviewDelegate(delegate: PreviewViewFactory) : 
    AbstractPreviewDelegate(delegate) {
    /**
     * Accepts only RedirectToPreview instances, so other sport event previews go to other
     * delegates.
     */
    override fun canHandle(preview: WidgetPreview): Boolean {
        return preview is SportEventBasePreview.RedirectToPreview
    }

    override fun bindViewHolder(preview: WidgetPreview, holder: PreviewHolderBase, position: Int) {
        // The cast throws for any other preview type, which canHandle rejects.
        val previewModel = preview as SportEventBasePreview.RedirectToPreview
        // Non-RedirectToBinding bindings skip binding; holders other than BannerViewHolder throw
        // on the cast.
        val bannerView = (holder as BannerViewHolder).binding as RedirectToBinding? ?: return
        // Passes null where the live-or-record delegate passes a stub drawable.
        loadImage(
            Glide.with(bannerView.root.context),
            bannerView.image,
            QualityUrlMapper.background.map(previewModel.backgroundUrl, Quality.M),
            null
        )
        bannerView.title.text = previewModel.title
    }
}
