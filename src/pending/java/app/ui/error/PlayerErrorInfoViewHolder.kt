/*
 * Builds the player error panel for a ProductsNotFound model: inflate checks the layout and stores
 * a binding, and bindViews fills that binding with the model's text and a background image.
 * inflate must run first, because bindViews reads the viewBinding set there. The holder itself is
 * returned as the ErrorInfoView.
 */
package app.ui.error

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.media3.ui.PlayerView
import drm.error.ListLinker
import app.tvplatform.ViewUtils
import app.ui.binding.PlayerErrorInfoBinding
import app.ui.errorinfo.ErrorInfoView
import com.bumptech.glide.Glide
import com.kyivstar.tv.nonmarket.R
import products.ProductsNotFound

class PlayerErrorInfoViewHolder(val model: ProductsNotFound) : ViewBindingHolder(model) {

    override fun inflate(context: Context, view: PlayerView): ErrorInfoView {
        // Uses the PlayerView as the parent for layout parameters but does not attach the inflated
        // view to it.
        val view1 = LayoutInflater.from(context).inflate(
            R.layout.view_player_error_info_view_stub, view, false,
        )
        // Id of the view currently looked up, reported if it is missing.
        var id = R.id.contentGuidelineEnd
        // The six ids are checked in a fixed order, and the first missing one ends the chain.
        // Example: if both guidelines and the description exist but the title does not, id holds
        // playerErrorInfoTitle when the exception is built.
        if (ViewUtils.findChildViewById(R.id.contentGuidelineEnd, view1) != null) {
            id = R.id.contentGuidelineTop
            if (ViewUtils.findChildViewById(R.id.contentGuidelineTop, view1) != null) {
                id = R.id.playerErrorInfoDescription
                val playerErrorInfoDescription =
                    ViewUtils.findChildViewById(R.id.playerErrorInfoDescription, view1) as TextView?
                if (playerErrorInfoDescription != null) {
                    id = R.id.playerErrorInfoTitle
                    val playerErrorInfoTitle =
                        ViewUtils.findChildViewById(R.id.playerErrorInfoTitle, view1) as TextView?
                    if (playerErrorInfoTitle != null) {
                        id = R.id.promoEnterSupportEnd
                        if (ViewUtils.findChildViewById(R.id.promoEnterSupportEnd, view1) != null) {
                            id = R.id.promoEnterSupportStart
                            if (ViewUtils.findChildViewById(R.id.promoEnterSupportStart, view1) != null) {
                                // Only the root, description and title go into the binding; the
                                // guidelines and promo anchors are checked for presence only.
                                viewBinding = PlayerErrorInfoBinding(
                                    view1 as ConstraintLayout,
                                    playerErrorInfoDescription,
                                    playerErrorInfoTitle,
                                )
                                return this
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the first id that was not found.
        val resourceName = view1.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindViews() {
        // This cast fails unless inflate ran earlier and stored a PlayerErrorInfoBinding.
        val binding = viewBinding as PlayerErrorInfoBinding
        val title = binding.playerErrorInfoTitle
        val model = this.model
        ListLinker.setPopcornText(title, model.title)
        ListLinker.setPopcornText(binding.playerErrorInfoDescription, model.description)

        val root = binding.root
        val requestManager = Glide.with(root.context)
        val layout = (viewBinding as PlayerErrorInfoBinding).root
        // The background image URL comes from a string resource and is loaded through a Glide
        // request manager tied to the root's context.
        val url = root.context.getString(R.string.live_error_empty_related_products_bg_image_url)
        ViewUtils.loadBackground(requestManager, layout, url, null)
    }
}
