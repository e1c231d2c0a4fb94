/*
 * Compares episode previews for DiffUtil. Items match by id. Two EpisodePreview items count as
 * unchanged when their selection state and lastLocation match. Any other pair is compared with
 * equals.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview.EpisodePreview

class EpisodeListLayout : DiffUtil.ItemCallback<Any>() {
	override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
		return (oldItem as EpisodeGridBasePreview).id == (newItem as EpisodeGridBasePreview).id
	}

	override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
		val oldPreview = oldItem as EpisodeGridBasePreview
		val newPreview = newItem as EpisodeGridBasePreview
		// An EpisodePreview whose other fields changed but whose selection and lastLocation did
		// not is treated as unchanged and is not rebound.
		return if (oldPreview is EpisodePreview && newPreview is EpisodePreview) oldPreview.isSelected == newPreview.isSelected && oldPreview.lastLocation == newPreview.lastLocation
		else oldPreview == newPreview
	}
}
