package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row's holder. */
open class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
