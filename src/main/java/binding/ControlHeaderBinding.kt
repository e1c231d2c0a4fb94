package binding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

/** Views of view_control_glue_header: the channel logo and number, and the current and next programme. */
class ControlHeaderBinding(
    val channelImage: AppCompatImageView,
    val channelNumberTv: AppCompatTextView,
    val descriptionContainer: LinearLayoutCompat,
    val imageContainer: ConstraintLayout,
    val programName: AppCompatTextView,
    val programNext: AppCompatTextView,
    val programTime: AppCompatTextView,
    val root: ConstraintLayout
)
