/*
 * Requires each implementing content model to expose the Presentation it is shown with.
 */
package navigation2

import com.selletix.presentation.tv.core.api.navigation.Presentation

interface ContentModel {
    val presentation: Presentation
}
