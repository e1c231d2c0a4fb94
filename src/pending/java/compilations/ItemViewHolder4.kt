package compilations

import android.widget.FrameLayout
import rowbinding.ItemCompilationsAdultBinding
import viewholder.BaseViewHolder

/** The adult compilations row's holder (ItemViewHolderFactory view type 25): its binding over the row's root. */
class ItemViewHolder4(
    val rowBinding: ItemCompilationsAdultBinding,
    root: FrameLayout,
) : BaseViewHolder(rowBinding, root)
