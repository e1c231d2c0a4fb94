/*
 * Ready state holding the menu items, the focused item, a title, a score flag and an ad banner
 * URL.
 */
package state

import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview

data class ReadyState(
    val focusedItem: SportEventBasePreview.ContentGroupBasePreview?,
    val items: List<SportEventBasePreview.ContentGroupBasePreview?>,
    val title: String,
    val showScore: Boolean,
    val adBannerUrl: String
) : FlaggedValue(title, showScore) {
    /**
     * indexOf returns -1 when focusedItem is not in items, and a null focusedItem matches the
     * first null entry.
     */
    val initPosition = items.indexOf(focusedItem)

    override fun toString(): String =
        "Ready(focusedItem=$focusedItem, items=$items, title=$title, showScore=$showScore, adBannerUrl=$adBannerUrl)"
}
