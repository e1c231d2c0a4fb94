/*
 * Package line. Wraps a GridAssetInfo as a GridInfo. As its own type, it never equals an
 * AssetGridInfo.
 */
package app.grid.info

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.GridAssetInfo

data class AssetGridInfoForAutoPlayNextMovie(val assetInfo: GridAssetInfo) : GridInfo()
