/*
 * Pairs a deep-link action with the parameters that go with it.
 */
package app.deeplink.model

import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model.DeepLinkAction

data class DeepLinkActionWithParams(
    val action: DeepLinkAction,
    val params: List<DeepLinkParameter>
)
