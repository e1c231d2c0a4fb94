/*
 * Holds the VOD repository, the asset source repository, two mappers and two use cases as
 * read-only properties; the class adds no behaviour.
 */
package assets

import app.asset2.AssetPreviewMapper as ContentUiMapper
import app.tv.assets.ProgramInfoFormatter as ContentMapper
import com.brimetec.data.asset.AssetSourceRepository
import holders.CompositeUseCase
import pairs.PairedUseCase
import vod.VodRepository

class VodDetailsLoader(
    val vodRepository: VodRepository,
    val repository: AssetSourceRepository,
    val contentUiMapper: ContentUiMapper,
    val contentMapper: ContentMapper,
    val assetPurchaseUseCase: CompositeUseCase,
    val configUseCase: PairedUseCase
)
