package menurow

import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.FastScrollLinearLayoutAltBinding
import viewholder.BaseViewHolder

/** The horizontal menu row's holder (MediaUtils.createHolder's default mode): its binding over the row's root. */
class MenuRowHolder(
    val rowBinding: FastScrollLinearLayoutAltBinding,
    root: LinearLayoutCompat,
) : BaseViewHolder(rowBinding, root)
