package holders

import android.view.View
import androidx.viewbinding.ViewBinding
import solretix.PreviewViewHolder

/** Holder of one row of a details grid: the row's view, with the binding it was inflated with. */
open class BaseRowViewHolder(binding: ViewBinding?, view: View) : PreviewViewHolder(binding, view)
