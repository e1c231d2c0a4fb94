package rowholder

import androidx.appcompat.widget.LinearLayoutCompat
import rowbinding.ItemCastAndCrewRowBinding
import viewholder.BaseViewHolder

/** The cast-and-crew row's holder (ContentGroupFactory view type 24): its binding over the row's root. */
class CastAndCrewRowHolder(
    val rowBinding: ItemCastAndCrewRowBinding,
    root: LinearLayoutCompat,
) : BaseViewHolder(rowBinding, root)
