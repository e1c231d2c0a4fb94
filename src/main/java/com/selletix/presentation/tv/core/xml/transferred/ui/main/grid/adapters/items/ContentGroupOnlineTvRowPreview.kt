/*
 * Describes an online TV content group row with a header, Parcelable assets and a group id,
 * adapted to ContentGroupContractPreview.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentGroupOnlineTvRowPreview(
    val header: String,
    val listAssets: ArrayList<Parcelable>,
    override val contentGroupId: String
) : Parcelable, ContentGroupContractPreview {

    override val contentGroupTitle: String
        get() = header
    /**
     * items returns the listAssets ArrayList itself, typed as a read-only List and not copied.
     */
    override val items: List<Parcelable>
        get() = listAssets
}
