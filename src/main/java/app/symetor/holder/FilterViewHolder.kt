package app.symetor.holder

import android.view.View
import androidx.viewbinding.ViewBinding
import solretix.PreviewViewHolder

/** Holder of one filter of the match center's filter list. */
class FilterViewHolder(binding: ViewBinding?, view: View) : PreviewViewHolder(binding, view)
