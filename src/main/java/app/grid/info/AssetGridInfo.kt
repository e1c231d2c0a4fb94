/*
 * Package line. Wraps one GridAssetInfo as a GridInfo value with data-class equality.
 */
package app.grid.info

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.GridAssetInfo

data class AssetGridInfo(val assetInfo: GridAssetInfo) : GridInfo()
