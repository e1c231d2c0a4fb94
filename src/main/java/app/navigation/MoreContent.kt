/*
 * A navigation request that carries a group id and group name and always reports Content
 * presentation.
 */
package app.navigation

import com.selletix.presentation.tv.core.api.navigation.Presentation

data class MoreContent(
    val groupId: String,
    val groupName: String,
) : NavigationRequest {
    override val presentation: Presentation
        get() = Presentation.Content
}
