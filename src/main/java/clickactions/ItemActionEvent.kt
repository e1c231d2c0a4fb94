package clickactions

import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetDetailsAction

/**
 * A grid row's click report that carries the action of the clicked control of an asset info row
 * (play, like, dislike, favourite, recommend, more info); the details screens read it in bindPreview.
 */
interface ItemActionEvent {
    val action: AssetDetailsAction
}

/** The click report the details' info panel buttons hand the screen (its bindPreview's payload). */
class ItemAction(override val action: AssetDetailsAction) : com.google.android.gms.internal.measurement.w3_2(), ItemActionEvent
