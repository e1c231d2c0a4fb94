package previewholder

import android.view.View
import recycler.ItemHolder

/** The holder of a row that shows a preview. */
open class PreviewHolder(itemView: View) : ItemHolder(itemView)
