/*
 * Describes an adult compilations row and exposes it through ContentGroupContractPreview by
 * mapping header to contentGroupTitle and listAssets to items.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CompilationGridPreview
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompilationsAdultRowPreview(
    val header: String,
    val listAssets: ArrayList<CompilationGridPreview>,
    override val contentGroupId: String
) : Parcelable, ContentGroupContractPreview {

    /**
     * contentGroupTitle is worked out from header on each access and is not stored, so Parcelize
     * writes only the three constructor properties.
     */
    override val contentGroupTitle: String
        get() = header
    /**
     * items returns the same ArrayList instance typed as List, so changes made through listAssets
     * show through items.
     */
    override val items: List<CompilationGridPreview>
        get() = listAssets
}
