package app.ui.layout3

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import app.tvplatform.ViewUtils
import com.ixdezo.tv.ui.view.DetailsView
import com.ixdezo.tv.ui.view.EllipsisTextView
import com.kyivstar.tv.nonmarket.R

/**
 * Binding of a DetailsView: the plot text and its show-more button, bound as a dual binding whose
 * two slots hold the same button.
 */
class DetailsLayout(
    @JvmField val rootLayout: DetailsView,
    @JvmField val description: EllipsisTextView,
    @JvmField val showMore: DualButtonBinding,
) : ViewBinding {

    /**
     * Binds the children of an inflated DetailsView. A missing required id makes this throw
     * NullPointerException naming the resource.
     */
    constructor(rootLayout: DetailsView) : this(
        rootLayout,
        requireView(R.id.plotView, rootLayout) as EllipsisTextView,
        (requireView(R.id.vod_actions, rootLayout) as AppCompatButton).let { DualButtonBinding(it, it, 0) },
    )

    override fun getRoot(): View = rootLayout

    private companion object {
        fun requireView(id: Int, root: View): View =
            ViewUtils.findView<View>(id, root)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
