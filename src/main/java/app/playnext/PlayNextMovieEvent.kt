/*
 * Play-next event that carries the details metadata of one asset.
 */
package app.playnext

import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo

data class PlayNextMovieEvent(val assetDetailsMetaInfo: AssetDetailsMetaInfo) : PlayNextEvent
