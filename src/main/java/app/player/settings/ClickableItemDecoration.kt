/*
 * Makes each RecyclerView item clickable by attaching itself as the click listener whenever
 * offsets are requested, and on a click passes the list item at the focused child position to
 * onItemClick.
 */
package app.player.settings

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tvplatform.ViewUtils
import com.selletix.presentation.tv.playback.settings.ui.columns.value.SettingValuePreviewSelectedAction
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.State

class ClickableItemDecoration(val onItemClick: SettingValuePreviewSelectedAction) :
    RecyclerView.ItemDecoration(), View.OnClickListener {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            // The base call leaves the offsets empty; this hook only serves to reach every item
            // view that gets laid out.
            super.getItemOffsets(outRect, view, parent, state)
            view.setOnClickListener(this)
        }

    override fun onClick(v: View?) {
        val recyclerView = v?.parent as? RecyclerView ?: return
        // Uses the focused child's position, not the clicked view's. An adapter that is not a
        // ListAdapter, or an out-of-range position, yields null, which is still passed on.
        val data = (recyclerView.adapter as? ListAdapter<*, *>)?.currentList?.getOrNull(ViewUtils.getFocusedChildPosition(recyclerView))
        onItemClick.invoke(data)
    }
}
