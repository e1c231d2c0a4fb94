package holders

import android.view.View
import androidx.viewbinding.ViewBinding
import bridge.ViewListener
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import viewholder.BaseViewHolder

/**
 * A row item holder that reports the focus changes of its view, with the preview it shows and
 * its position, to the listener its adapter sets on each bind.
 */
abstract class KeyedViewHolder @JvmOverloads constructor(
    binding: ViewBinding?,
    view: View,
    viewType: Int = 0,
) : BaseViewHolder(binding, view, viewType) {

    var positionListener: ViewListener? = null

    fun onFocusChanged(preview: WidgetPreviewWithId, hasFocus: Boolean) {
        positionListener?.onPreviewFocusChanged(preview, view, hasFocus)
    }

    override fun onRelease() {
        positionListener = null
    }
}
