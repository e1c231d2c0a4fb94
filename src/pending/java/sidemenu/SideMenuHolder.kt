package sidemenu

import android.widget.FrameLayout
import app.ui.binding.SideMenuBinding
import viewholder.BaseViewHolder

/** The side menu's holder (ContentGroupFactory view type 8): its binding, its frame and the view type it was made for. */
class SideMenuHolder(
    val menuBinding: SideMenuBinding,
    frame: FrameLayout,
    viewType: Int,
) : BaseViewHolder(menuBinding, frame, viewType)
