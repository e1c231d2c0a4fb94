package rowholder

import androidx.appcompat.widget.LinearLayoutCompat
import rowbinding.ItemContentGroupVodVerticalBinding
import viewholder.BaseViewHolder

/** The vertical VOD content-group row's holder (ContentGroupFactory view type 25): its binding over the row's root. */
class VodVerticalRowHolder(
    val rowBinding: ItemContentGroupVodVerticalBinding,
    root: LinearLayoutCompat,
) : BaseViewHolder(rowBinding, root)
