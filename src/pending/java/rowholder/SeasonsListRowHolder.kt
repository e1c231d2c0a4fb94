package rowholder

import android.widget.FrameLayout
import rowbinding.ItemPlayerSeasonsListRowBinding
import viewholder.BaseViewHolder

/** The player's seasons list row holder (ContentGroupFactory's default view type): its binding over the row's root. */
class SeasonsListRowHolder(
    val rowBinding: ItemPlayerSeasonsListRowBinding,
    root: FrameLayout,
) : BaseViewHolder(rowBinding, root)
