/*
 * Content route keyed by order id with three flags: needCheckOrderStatus, isStartWatchingClicked
 * and shouldNotify.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation

data class StartWatching(
    val orderId: String,
    val needCheckOrderStatus: Boolean,
    val isStartWatchingClicked: Boolean,
    val shouldNotify: Boolean,
) : PresentationRoute {
    override fun presentation(): Presentation = Presentation.Content
}
