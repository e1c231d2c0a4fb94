package epg

import app.ui.binding.ContentGroupBinding
import viewholder.BaseViewHolder

/**
 * The EPG program list's day header holder (ContentGroupFactory view type 15, the
 * item_epg_program_day_header layout): the header binding over its root, as the content-group
 * holder keeps it.
 */
class ProgramDayHeaderHolder(val headerBinding: ContentGroupBinding) : BaseViewHolder(headerBinding, headerBinding.root, 0)
