package sportholders

import android.view.View
import androidx.viewbinding.ViewBinding
import solretix.PreviewViewHolder

/** The holder of a sport event card: the card's view binding and its root view. */
open class SportEventHolder(binding: ViewBinding?, view: View) : PreviewViewHolder(binding, view)
