package upsell

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of a card with an eyebrow line over its title (item_epg_cu_upsell). variant tells which
 * merged binding this is (1 for the catch-up upsell card).
 */
class TitledViewBinding(
    val root: ConstraintLayout,
    val eyebrow: TextView,
    val title: TextView,
    val variant: Int
)
