package filter.adapter

import app.ui.layout3.TextPairBinding
import com.ixdezo.android.domain.model.filter.Filter
import recycler.PreviewHolderBase

/**
 * One row of the filter list: the filter's name and its selected value. A click hands the bound
 * filter to the adapter's listener (the list screen opens that filter's selection).
 */
class FilterViewHolder(
    val adapter: FilterAdapter,
    val binding: TextPairBinding,
) : PreviewHolderBase(binding.root) {

    /** The filter bound last; set on every bind, so a recycled row reports its current filter. */
    var filter: Filter? = null

    init {
        itemView.setOnClickListener { filter?.let { adapter.listener(it) } }
    }
}
