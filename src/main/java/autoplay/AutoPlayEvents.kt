/*
 * Declares the auto-play event types. Only NextMovieEvent carries data: an asset's meta info,
 * which may be null.
 */
package autoplay

import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo

data object GetRelatedVodEvent

data class NextMovieEvent(val assetDetailsMetaInfo: AssetDetailsMetaInfo?)

data object HideAutoPlayEvent

data object ContinueAutoPlayEvent

data object StartAutoPlayEvent
