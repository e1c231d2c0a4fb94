/*
 * Compares previews with ids for DiffUtil: the same id means the same item, and equals decides
 * whether contents match. When two CalveVioPreview or two PopularCalveVioPreview items differ,
 * getChangePayload returns a VodProgressPayload if only duration and lastLocation changed. The
 * holder can then update just the progress instead of being fully rebound. Any other change
 * returns null, which asks for a full bind.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import ads.thumbnails.VodProgressPayload

class WidgetPreviewDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem as WidgetPreviewWithId == newItem as WidgetPreviewWithId

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as WidgetPreviewWithId).id == (newItem as WidgetPreviewWithId).id

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        oldItem as WidgetPreviewWithId
        newItem as WidgetPreviewWithId

        if (oldItem is CalveVioPreview && newItem is CalveVioPreview) {
            // Copies the old item with the new duration and lastLocation. If the copy equals the
            // new item, nothing else changed. Example: lastLocation 10 becomes 40 with all else
            // equal, so the payload carries 40. A change in watched alone makes them unequal and
            // returns null.
            val diffWithoutProgress = oldItem.copy(duration = newItem.duration, lastLocation = newItem.lastLocation)
            return if (diffWithoutProgress == newItem) {
                VodProgressPayload(newItem.lastLocation, newItem.duration, newItem.watched)
            } else null
        }

        // Uses the same check as above for popular previews; a pair of mixed types falls through
        // to null.
        if (oldItem is PopularCalveVioPreview && newItem is PopularCalveVioPreview) {
            val diffWithoutProgress = oldItem.copy(duration = newItem.duration, lastLocation = newItem.lastLocation)
            return if (diffWithoutProgress == newItem) {
                VodProgressPayload(newItem.lastLocation, newItem.duration, newItem.watched)
            } else null
        }

        return null
    }
}
