/*
 * Lists language choices as checkbox rows, diffed with ItemDiffCallback type 0, so rows with the
 * same locale are one item. Each holder gets the adapter itself and keeps the LanguageItem it
 * currently shows. A payload bind can refresh only the checked state, without resetting the text
 * or focus.
 */
package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.layout3.CheckBoxBinding
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.model.menu.settings.language.LanguageItem
import com.ixdezo.tv.ui.filters.view.UntoggleableCheckBox
import recycler.BaseRecyclerAdapter
import recycler.PreviewHolderBase

class LanguageAdapter(
    val clickListener: (LanguageItem) -> Unit
) : BaseRecyclerAdapter<LanguageItem>(
    ItemDiffCallback(0)
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewHolderBase {
        // The layout root must be an UntoggleableCheckBox, otherwise the cast below throws. It is
        // inflated without attaching to the parent, as RecyclerView requires.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
            ?: throw NullPointerException("rootView")
        return LanguageViewHolder(
            this,
            CheckBoxBinding(view as UntoggleableCheckBox, 0)
        )
    }

    override fun onBindViewHolder(holder: PreviewHolderBase, position: Int) {
        with(holder as LanguageViewHolder) {
            val item = getItem(position)
            this.item = item
            binding.checkBox.text = item.language.title
            binding.checkBox.isChecked = item.checked
            // When the checked row is bound, it takes focus, so focus lands on the current
            // language.
            if (item.checked) binding.checkBox.requestFocus()
        }
    }

    override fun onBindViewHolder(
        holder: PreviewHolderBase,
        position: Int,
        payloads: MutableList<Any>
    ) {
        with(holder as LanguageViewHolder) {
            // An empty payload list means a full bind.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                // Only the first payload is checked. Any value other than CHECKED leaves the row
                // unchanged.
                when (payloads[0]) {
                    CHECKED -> binding.checkBox.isChecked = getItem(position).checked
                }
            }
        }
    }
}

/**
 * Payload marker that triggers the checked-state-only rebind.
 */
private const val CHECKED = 1278
