package app.holders

import android.view.View
import app.binding.SeasonGridItemBinding
import solretix.PreviewViewHolder

/** Holder of a season's tile in the details' seasons row, over its [SeasonGridItemBinding]. */
class SeasonGridViewHolder(binding: SeasonGridItemBinding?, view: View) : PreviewViewHolder(binding, view)
