package app.viewholder

import android.view.View
import app.ui.binding.SideMenuBinding
import viewholder.BaseViewHolder

/**
 * Holder of the empty EPG program row (item_epg_empty_program).
 */
class EpgEmptyHolder(binding: SideMenuBinding, root: View) : BaseViewHolder(binding, root, 0)
