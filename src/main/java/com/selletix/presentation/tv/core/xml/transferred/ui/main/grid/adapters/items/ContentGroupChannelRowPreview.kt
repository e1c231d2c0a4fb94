/*
 * Describes a channel content group row whose assets are typed only as Parcelable, and presents
 * header and listAssets as the contract's title and items.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentGroupChannelRowPreview(
    val header: String,
    val listAssets: List<Parcelable>,
    override val contentGroupId: String
) : Parcelable, ContentGroupContractPreview {

    override val contentGroupTitle: String
        get() = header
    /**
     * items hands out listAssets itself, so both names always refer to one list.
     */
    override val items: List<Parcelable>
        get() = listAssets
}
