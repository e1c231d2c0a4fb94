/*
 * Describes one grid category tile with its image, name, content area and widget id, and exposes a
 * ready-made Fallback instance on the companion.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.LandingPageStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class GridCategoryPreview(
    val image: String,
    val name: String,
    val areaTv: ContentArea,
    override val id: String
):
    WidgetPreviewWithId,
    Parcelable {
    companion object {
        /**
         * Created once with the companion and shared by every caller; its ContentArea is passed
         * positionally, so reordering ContentArea's constructor parameters would quietly shift
         * these values.
         */
        val Fallback = GridCategoryPreview(
            image = "image",
            name = "Default Category",
            areaTv = ContentArea(
                "",
                "",
                "",
                -1,
                "null",
                null,
                "",
                null,
                ContentArea.Type.SYNTHETIC,
                false,
                false,
                LandingPageStatus.UNKNOWN,
                false
            ),
            id = "GalleryCategoryPreview"
        )
    }
}
