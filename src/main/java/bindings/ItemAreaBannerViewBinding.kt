/*
 * Wraps the area banner's already-inflated views. The root stays private and is reached only
 * through getRoot.
 */
package bindings

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.selletix.presentation.tv.core.xml.transferred.util.ProgressButtonView

/** Views of item_area_banner_view: the banner texts, its accept and close buttons and its containers. */
class ItemAreaBannerViewBinding(
    private val root: ConstraintLayout,
    val areaBannerDescription: TextView,
    val areaBannerTitle: TextView,
    val bannerButtonAccept: ProgressButtonView,
    val bannerButtonClose: AppCompatButton,
    val itemPromoBannerContainer: ConstraintLayout,
    val itemPromoBannerContainerBackground: FrameLayout
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use the banner
     * root as a layout without a cast.
     */
    override fun getRoot(): ConstraintLayout = root
}
