package peltavio

import layouts.FrameTextBinding
import viewholder.BaseViewHolder

/** The match centre's event date row holder (MediaUtils.createHolder mode 8): the date binding over its root. */
class EventDateHolder(val dateBinding: FrameTextBinding) : BaseViewHolder(dateBinding, dateBinding.root, 0)
