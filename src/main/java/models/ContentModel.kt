// Stands in for the root of payment-flow states and routes: each tells how it is presented.
package models

import com.selletix.presentation.tv.core.api.navigation.Presentation

/** The payment flow's states and routes, as the content models the flow hosts navigate to. */
interface ContentModel : navigation2.ContentModel {
    // States give their presentation either as this property or as presentation(); each reads the other.
    override val presentation: Presentation
        get() = presentation()

    fun presentation(): Presentation = presentation
}
