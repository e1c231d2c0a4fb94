// Stands in for how a navigation destination is shown (full content or an overlay).
package com.selletix.presentation.tv.core.api.navigation

enum class Presentation {
    Content,
    Overlay,
}
