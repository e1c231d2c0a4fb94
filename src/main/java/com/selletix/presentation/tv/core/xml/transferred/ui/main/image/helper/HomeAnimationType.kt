package com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper

/** How the home screen's blackout layer over the background moves next. */
sealed class HomeAnimationType {
    /** Fades the blackout layer in. */
    data object Show : HomeAnimationType()

    /** Fades the blackout layer out. */
    data object Hide : HomeAnimationType()

    /** Leaves the blackout layer as it is. */
    data object None : HomeAnimationType()
}
