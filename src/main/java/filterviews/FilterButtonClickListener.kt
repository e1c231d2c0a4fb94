package filterviews

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ixdezo.tv.ui.filters.FilterDialog
import com.ixdezo.tv.ui.filters.list.FilterListFragment
import filters.FilterHost

/**
 * The two buttons of the filter list: kind 0 applies the filters shown (the host dialog hands the
 * list and its source point on as the open-filter result and closes), kind 1 clears them (all
 * filters are loaded again with nothing selected, and the clear result keeps that reload from
 * being sent on as a selection).
 */
class FilterButtonClickListener(
    private val fragment: FilterListFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val dialog = findFilterHost() as? FilterDialog ?: return
        val viewModel = dialog.viewModel
        when (kind) {
            0 -> {
                val filters = viewModel.filterList ?: return
                val result = Bundle().apply {
                    putParcelableArrayList("filter_list", ArrayList(filters))
                    putParcelable("source_point", viewModel.sourcePoint)
                }
                dialog.setResult("open_filter_result", result, true)
                dialog.dismissSafely()
            }

            else -> {
                fragment.requireActivity().supportFragmentManager.setFragmentResult("fragment_result_clear_filters", Bundle())
                viewModel.fetchAllFilters()
            }
        }
    }

    /** The nearest parent fragment acting as filter host, or else the activity if it is one. */
    private fun findFilterHost(): FilterHost? {
        var current: Fragment? = fragment
        while (current != null) {
            if (current is FilterHost) return current
            current = current.parentFragment
        }
        return fragment.activity as? FilterHost
    }
}
