/*
 * Makes a preview's target view match a resource view's width plus a fixed offset, for a fixed set
 * of preview types. alignWidth ignores other types. While the resource view is unmeasured it hides
 * the target and posts VisibilityRunnable to retry. When the widths differ it hides the target and
 * hands the work to TaskRunner.
 */
package app.ui.preview

import android.view.View
import app.streaming.core.TaskRunner
import app.tasks.VisibilityRunnable
import app.tvplatform.isMeasured
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CastAndCrewGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ContentGroupAllBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

/**
 * offset is added to the resource view's width before the comparison.
 */
class ViewWidthSync(val offset: Int) {

    fun alignWidth(item: WidgetPreview, resourceView: View?, targetView: View?) {
        // Only these eight preview types, or their subtypes, are width-synced, and any other item
        // returns without touching either view.
        if (item !is PopularCalveVioPreview &&
            item !is CastAndCrewGridPreview &&
            item !is ContentGroupAllBasePreview.ContentGroupVodAllPreview &&
            item !is ContentGroupAllBasePreview.ContentGroupVodAllOnboardingPreview &&
            item !is SportEventBasePreview.RedirectToPreview &&
            item !is CalveVioPreview &&
            item !is SportEventBasePreview.EvenAllPreview &&
            item !is SportEventBasePreview.EventLiveOrRecordPreview
        ) {
            return
        }

        // Resource view has no size yet: hide the target and retry once it is laid out.
        if (resourceView != null && !resourceView.isMeasured()) {
            targetView?.visibility = View.INVISIBLE
            resourceView.post(VisibilityRunnable(resourceView, this@ViewWidthSync, item, targetView, 1))
            return
        }

        // The sum is null when resourceView is null. For example, width 300 with offset 16 gives
        // 316.
        val sourceWidth = resourceView?.width?.plus(offset)
        val targetWidth = targetView?.layoutParams?.width

        // If both views are null, both sides are null and count as equal, so nothing is hidden or
        // posted. A mismatch hides the target and posts TaskRunner on the target's message queue.
        if (targetWidth != sourceWidth) {
            targetView?.visibility = View.INVISIBLE
            targetView?.post(TaskRunner(resourceView, this@ViewWidthSync, targetView, 10))
        } else if (targetView != null) {
            // The widths already match, so the target is neither hidden nor posted.
            com.bumptech.glide.c_2.F(targetView)
        }
    }
}
