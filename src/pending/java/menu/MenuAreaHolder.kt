package menu

import android.widget.FrameLayout
import app.ui.layout3.FrameBinding
import viewholder.BaseViewHolder

/** The transparent menu area's holder (MediaUtils.createHolder mode 24): its frame binding over the area's root. */
class MenuAreaHolder(
    val areaBinding: FrameBinding,
    root: FrameLayout,
) : BaseViewHolder(areaBinding, root)
