package app.epg.parcel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kyivstar.tv.nonmarket.R

/** The gap between neighbouring rows of the channel list; the first row keeps its top edge. */
class ChannelRowSpacing : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = parent.resources.getDimensionPixelSize(R.dimen.padding_2)
        }
    }
}
