package rowholder

import androidx.appcompat.widget.LinearLayoutCompat
import rowbinding.ItemPromotionBannersAdapterRowBinding
import viewholder.BaseViewHolder

/** The promotion banners row's holder (ContentGroupFactory view type 26): its binding over the row's root. */
class PromotionBannersRowHolder(
    val rowBinding: ItemPromotionBannersAdapterRowBinding,
    root: LinearLayoutCompat,
) : BaseViewHolder(rowBinding, root)
