/*
 * Describes a kids compilations row and presents it through ContentGroupContractPreview by mapping
 * header to contentGroupTitle and listAssets to items.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CompilationGridPreview
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompilationsKidsRowPreview(
    val header: String,
    val listAssets: ArrayList<CompilationGridPreview>,
    override val contentGroupId: String
) : Parcelable, ContentGroupContractPreview {

    override val contentGroupTitle: String
        get() = header
    override val items: List<CompilationGridPreview>
        get() = listAssets
}
