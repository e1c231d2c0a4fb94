package app.tasks

import android.view.View
import app.ui.preview.ViewWidthSync
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview

/**
 * Posted on a view that was not laid out yet. Kind 1 aligns the target's width again once the
 * resource view has its size.
 */
class VisibilityRunnable(
    private val resourceView: View?,
    private val sync: ViewWidthSync,
    private val item: WidgetPreview,
    private val targetView: View?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> sync.alignWidth(item, resourceView, targetView)
        }
    }
}
