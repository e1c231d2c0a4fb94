package com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper

import background.EmptyBackground
import background.HomeBackgroundState
import background.HomeContentState
import app.home.background.HomeBackgroundViewState
import app.home.background.ImageType
import app.home.background.ImageTypeCropped
import background.NoBackground
import background.PromozoneHidden
import background.PromozoneIdle
import background.PromozoneVisibility
import app.home.background.UiItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeBackgroundHelper {
    // Last image background that was set; cropped images are stored as a plain ImageType
    var imageType: ImageType? = null
        private set

    /**
     * Once set by reset(true) it is never cleared here, so every later background change is
     * ignored.
     */
    private var locked = false

    private val homeBackgroundFlow = MutableStateFlow<UiItem>(NoBackground)
    val homeBackgroundLiveData = homeBackgroundFlow.asStateFlow()

    val promozoneVisibility = MutableStateFlow<PromozoneVisibility>(PromozoneIdle)
    val promozoneVisibilityLiveData = promozoneVisibility.asStateFlow()

    private val fading = MutableStateFlow(false)
    val fadingLiveData = fading.asStateFlow()

    private val visible = MutableStateFlow(false)
    val visibleLiveData = visible.asStateFlow()

    private val viewState = MutableStateFlow(HomeBackgroundViewState())
    val viewStateLiveData = viewState.asStateFlow()

    /** The next move of the blackout layer over the background. */
    val backgroundAnimation = MutableStateFlow<HomeAnimationType>(HomeAnimationType.None)

    /** True while the background's bottom gradient is the small one. */
    val backgroundGradientHeight = MutableStateFlow(false)

    /**
     * Suspends for the whole duration; fading is reset even if the caller is cancelled during the delay.
     */
    suspend fun animateFade(duration: Long) {
        fading.value = true
        try {
            delay(duration)
        } finally {
            fading.value = false
        }
    }

    fun setVisible(isVisible: Boolean) {
        visible.value = isVisible
    }

    fun setViewState(state: HomeBackgroundViewState) {
        viewState.value = state
    }

    fun setHomeBackgroundType(type: UiItem) {
        if (!locked) {
            homeBackgroundFlow.value = type
            // Plain and cropped images both keep their URL in imageType; other background types
            // leave the last image unchanged.
            if (type is ImageType) {
                imageType = type
            }
            if (type is ImageTypeCropped) {
                imageType = ImageType(type.url)
            }
        }
    }

    fun reset(lock: Boolean) {
        // Runs before locking, so the empty background is still applied even when this call locks.
        setHomeBackgroundType(EmptyBackground())
        imageType = null
        if (lock) locked = true
    }


    fun resetPromozone() {
        promozoneVisibility.value = PromozoneHidden
    }

    /** The content the background stands behind. */
    val currentContentState = HomeContentState()

    /** True while a filter screen is open over the home grid. */
    var isFilterActive = false

    /** Shows the background for [state]: home gets its last image back, any other state the empty background. */
    fun showBackground(state: HomeBackgroundState) {
        currentContentState.stateFlow.value = state
        if (state == HomeBackgroundState.HOME) restoreHomeBackground() else setHomeBackgroundType(EmptyBackground())
    }

    /** Sets the last image background again, if there was one. */
    fun restoreHomeBackground() {
        imageType?.let { setHomeBackgroundType(it) }
    }

    /** True while a shadow lies over the background. */
    val shadowVisible = MutableStateFlow(false)

    /** Shows the background, with a shadow over it when [isWithShadow]. */
    fun setup(isWithShadow: Boolean) {
        shadowVisible.value = isWithShadow
        setVisible(true)
    }

    /** Shows or hides the background. */
    fun updateBackground(isVisible: Boolean) {
        setVisible(isVisible)
    }

}
