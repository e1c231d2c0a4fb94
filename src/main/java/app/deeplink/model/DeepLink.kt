/*
 * Holds one deep link: a content id, an optional content type and its parameters; EMPTY has a
 * blank id, no type and no parameters.
 */
package app.deeplink.model

import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model.DeepLinkType

data class DeepLink(
    val contentId: String,
    val contentType: DeepLinkType?,
    val parmas: List<DeepLinkParameter>
) {
    companion object {
        val EMPTY = DeepLink("", null, emptyList())
    }
}
