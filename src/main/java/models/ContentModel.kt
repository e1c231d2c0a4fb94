// Stands in for the root of payment-flow states and routes: each tells how it is presented (not in the first commit).
package models

import com.selletix.presentation.tv.core.api.navigation.Presentation

interface ContentModel {
    // States give their presentation either as this property or as presentation(); each reads the other.
    val presentation: Presentation
        get() = presentation()

    fun presentation(): Presentation = presentation
}
