package app.ui.empty

import android.view.View
import androidx.viewbinding.ViewBinding
import solretix.PreviewViewHolder

/** Holder of an empty row item: there is nothing to bind, so it may have no binding. */
class EmptyViewHolder(binding: ViewBinding?, view: View) : PreviewViewHolder(binding, view)
