/*
 * Content state for a failure page whose balance may be null.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation

data class FailurePage(
    val title: String,
    val description: String,
    val balance: String?,
) : PresentationState {

    override fun presentation(): Presentation = Presentation.Content
}
