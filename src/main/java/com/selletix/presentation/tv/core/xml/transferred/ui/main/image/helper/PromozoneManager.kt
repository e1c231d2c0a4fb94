/*
 * Rotates the home screen's promo zone through a list of promotion previews on the main thread,
 * moving on every ten seconds. Each step makes the preview's image the home background through
 * HomeBackgroundHelper, hides the promo zone, and publishes the preview's index and localized
 * title in promozoneState. currentPreview is the shared cursor: startPromozone resumes from its
 * position, and setPromotions resets it so the next start begins at the first preview.
 * updatePromoZone starts or stops the rotation to match the screen shown.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper

import analytics2.AnalyticsLogger
import app.home.background.CarouselViews
import app.home.background.ImageType
import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.promozone.LanguageLocalizedElementsEntity
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.VodPromotionPreview
import com.ixdezo.android.domain.model.content.ContentArea
import app.presentation.buildImageUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.locale.BaseLocaleStore
import timber.log.Timber
import app.promo.zone.PromozoneState

class PromozoneManager(
    private val homeBackgroundHelper: HomeBackgroundHelper,
    private val localeStore: BaseLocaleStore,
    internal val carouselViews: CarouselViews,
    private val analyticsLogger: AnalyticsLogger
) {

    private val promozoneTag = "PROMOZONE_TAG"

    private var disabled = false
    private var running = false


    var isActive = false
    private var currentContentArea: ContentArea? = null


    /**
     * While it holds this placeholder it matches no element of promoList, so currentIndex()
     * returns -1 and a start begins at the first preview.
     */
    private var currentPreview: VodPromotionPreview = VodPromotionPreview(
        "", "", AssetType.Unknown, emptyList(), "", "", LanguageLocalizedElementsEntity(), ""
    )
    private fun currentIndex(): Int {
        return promoList.indexOf(currentPreview)
    }

    private var promoList: List<VodPromotionPreview> = emptyList()

    private val promozoneState = MutableStateFlow(PromozoneState(0, ""))
    val promozoneStateLiveData = promozoneState.asStateFlow()

    fun setPromotions(promo: List<VodPromotionPreview>) {
        Timber.tag(promozoneTag).d("clear Promozone")
        promoList = emptyList()
        stopPromozone()
        currentPreview = VodPromotionPreview(
            "", "", AssetType.Unknown, promoList, "", "", LanguageLocalizedElementsEntity(), ""
        )
        promozoneState.update { it.copy(0, "") }
        running = false
        promoList = promo
    }

    private var job: Job? = null
    fun startPromozone() {
        if (disabled) return

        // Cancels any earlier rotation so that two jobs don't take turns setting the background.
        stopPromozone()
        Timber.tag(promozoneTag).d("start promozone")

        job = CoroutineScope(Dispatchers.Main).launch {
            // Previews before startIndex are skipped. With startIndex 2, the checks 0>=2 and 1>=2
            // fail, so the third preview is shown first. With -1, the first preview is shown
            // first.
            val startIndex = currentIndex()
            var index = 0;
            promoList.forEach { preview ->
                if (index++ >= startIndex) {
                    currentPreview = preview
                    promozoneState.update { state ->
                        val newIndex = currentIndex()
                        val localized = promoList.find { it == currentPreview }?.languageLocalizedElementsEntity
                        // Title in the current UI language, empty when missing
                        val title = when (localeStore.locale.language) {
                            "uk" -> localized?.ua
                            "ru" -> localized?.ru
                            "en" -> localized?.en
                            else -> null
                        }.orEmpty()
                        state.copy(newIndex, title)
                    }
                    // Only the Image entries among the preview's images go into the background
                    // URL.
                    homeBackgroundHelper.setHomeBackgroundType(ImageType(currentPreview.images.filterIsInstance<com.ixdezo.android.domain.model.image.Image>().buildImageUrl()))
                    homeBackgroundHelper.resetPromozone()

                    delay(10000)
                    // After the last preview's delay, for example index 2 in a list of 3, the list
                    // is reset and the rotation restarts from the first preview. setPromotions
                    // cancels this job, but the new job is launched before this coroutine suspends
                    // again, and this loop has no items left to run.
                    if (currentIndex() >= promoList.size - 1) {
                        running = false
                        setPromotions(promoList)
                        startPromozone()
                    }
                }

            }
        }
    }

    fun stopPromozone() {
        Timber.tag(promozoneTag).d("stop promozone")
        if (job?.isActive == true) {
            job?.cancel()
        }
    }

    /** Set while a show-more list is on screen, where the promo zone's rotation stays stopped. */
    var isShowMoreScreen = false

    /**
     * Brings the rotation in line with the screen shown: stopped on a show-more list, running
     * again where the promo zone is active.
     */
    fun updatePromoZone() {
        // The show-more screen takes precedence over isActive. When neither is set, the rotation
        // is left as it is.
        if (isShowMoreScreen) {
            stopPromozone()
        } else if (isActive) {
            startPromozone()
        }
    }
}
