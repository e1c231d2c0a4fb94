package oneplusone.ui.tv.sportarea.matchcenter.grid.holders.events

import android.view.View

/**
 * Views of a regular event row: two previews side by side (item_match_center_double_preview_item).
 */
class RegularEventItemBinding(
    val root: View,
    val firstItem: EventPreviewBinding,
    val secondItem: EventPreviewBinding
)

/**
 * One preview of a regular event row and the frame that carries its selection border.
 */
class EventPreviewBinding(
    val root: View,
    val container: View
)
