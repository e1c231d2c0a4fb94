/*
 * Ties a language row's checkbox to the adapter's click listener.
 */
package app.click

import app.ui.layout3.CheckBoxBinding
import com.ixdezo.android.domain.model.menu.settings.language.LanguageItem
import recycler.PreviewHolderBase

class LanguageViewHolder(
    adapter: LanguageAdapter,
    val binding: CheckBoxBinding
) : PreviewHolderBase(binding.checkBox) {

    var item: LanguageItem? = null

    init {
        // Clicks before an item is set are ignored, since item starts null.
        binding.checkBox.setOnClickListener { item?.let(adapter.clickListener) }
    }
}
