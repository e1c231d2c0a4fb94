package rows

import android.view.View
import androidx.viewbinding.ViewBinding
import holders.BaseRowViewHolder

/** Holder of the details grid's player row, which takes focus only while content is ready. */
class PlayerRowViewHolder(binding: ViewBinding?, view: View) : BaseRowViewHolder(binding, view)
