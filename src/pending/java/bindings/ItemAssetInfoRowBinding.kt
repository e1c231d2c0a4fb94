package bindings

import android.widget.FrameLayout
import border.BorderBinding
import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.AssetInfoHorizontalFocusedRecyclerView

/** Views of item_asset_info_row: the focus border and the row's recycler. */
class ItemAssetInfoRowBinding(
    val root: FrameLayout,
    val focusFrame: BorderBinding,
    val rowRecycler: AssetInfoHorizontalFocusedRecyclerView
)
