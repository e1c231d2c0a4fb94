package contentgroups.widget

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

/** Content group rows are the same row when their ids match, and unchanged when they are equal. */
class ContentGroupDiffCallback : DiffUtil.ItemCallback<SportEventBasePreview.ContentGroupBasePreview>() {

    override fun areItemsTheSame(
        oldItem: SportEventBasePreview.ContentGroupBasePreview,
        newItem: SportEventBasePreview.ContentGroupBasePreview,
    ): Boolean = oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: SportEventBasePreview.ContentGroupBasePreview,
        newItem: SportEventBasePreview.ContentGroupBasePreview,
    ): Boolean = oldItem == newItem
}
