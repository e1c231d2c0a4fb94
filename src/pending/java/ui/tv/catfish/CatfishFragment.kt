/*
 * Shows a promotional banner screen built from a CatfishPreview and an analytics screen model,
 * both read from the fragment arguments in onCreate. onCreate also logs a show event on a
 * background coroutine for most preview kinds. onViewCreated then paints the background, image,
 * texts and up to three buttons from the preview's bannerData. Each button gets its own
 * CatfishBannerAction listener, which, depending on its type, posts a fragment result, dismisses
 * the screen, navigates and logs accept, close or details analytics. The binding is set in
 * onCreateView and cleared in onDestroyView, so any view work must happen between those two calls.
 */
package ui.tv.catfish

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.navigation.action.CloseAction
import app.navigation.action.DetailsAction
import app.navigation.action.OpenAction
import app.navigation.action.ShowAction
import app.resources.setPopcornText
import app.tvplatform.loadImageInto
import app.tvplatform.setClickHandler
import app.tvplatform.setVisibleOrGone
import app.ui.layout3.ProgressButtonBinding
import analytics2.AnalyticsLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.AnalyticsScreenInfoModel
import com.selletix.presentation.tv.core.xml.transferred.ui.catfish.analytics.CatfishAnalyticsActions
import com.selletix.presentation.tv.core.xml.transferred.util.ProgressButtonView
import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.Navigator
import tv.oneplusone.core.common.resources.PopcornText

class CatfishFragment : HiltSportFragment() {

    /**
     * Filled by field injection. Reading it before injection throws
     * UninitializedPropertyAccessException, and it is read both from IO coroutines and from click
     * listeners.
     */
    @Inject lateinit var analyticsManager: AnalyticsLogger
    @Inject lateinit var navigator: Navigator

    /**
     * Public and mutable because createAnalyticsEvent reads pageType from it. It starts as a
     * default model and is replaced in onCreate.
     */
    var screenInfo = AnalyticsScreenInfoModel(pageType = "", screenSource = "")
    /**
     * Non-null only between onCreateView and onDestroyView. onViewCreated asserts it with !!,
     * while resetAcceptButton tolerates null.
     */
    private var binding: ProgressButtonBinding? = null
    /**
     * Read once in onCreate. When it is null, onViewCreated leaves the layout as inflated and no
     * show event is logged.
     */
    private var preview: CatfishPreview? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 34 and later the typed getParcelable overload is used. Older versions use the
        // deprecated overload plus a safe cast, so a value of another type becomes null. A missing
        // bundle or key falls back to a default model.
        screenInfo = arguments?.run {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                    getParcelable(ARG_SCREEN_INFO, AnalyticsScreenInfoModel::class.java)
                }

                else -> {
                    @Suppress("DEPRECATION")
                    getParcelable(ARG_SCREEN_INFO) as? AnalyticsScreenInfoModel
                }
            }
        } ?: AnalyticsScreenInfoModel(pageType = "", screenSource = "")

        // Same version split as above, but with no fallback: preview stays null when the arguments
        // or the key are absent.
        preview = arguments?.run {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                    getParcelable(ARG_CATFISH_DATA, CatfishPreview::class.java)
                }

                else -> {
                    @Suppress("DEPRECATION")
                    getParcelable(ARG_CATFISH_DATA) as? CatfishPreview
                }
            }
        }

        // The PlusWarning, NasnagaWarning and KinoUltraWarning promos are shown without a show
        // event; every other non-null preview logs one.
        if (
            preview != null &&
            preview !is CatfishPreview.Promo.PlusWarning &&
            preview !is CatfishPreview.Promo.NasnagaWarning &&
            preview !is CatfishPreview.Promo.KinoUltraWarning
        ) {
            // The !! is needed because preview is a mutable property, so the null check above does
            // not smart-cast it.
            lifecycleScope.logShowCatfishAction(preview = preview!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates without attaching, since the fragment manager adds the returned view itself.
        // The binding is cached for onViewCreated and resetAcceptButton.
        return inflater.inflate(R.layout.fragment_catfish, container, false).also {
            binding = ProgressButtonBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on; later binding use must handle null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The local val shadows the property, so the when blocks can smart-cast it and every
        // listener captures the same non-null preview.
        val preview = preview ?: return
        binding!!.run {
            val bannerData = preview.bannerData
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for anything else, which would abort view creation.
            vCatfishBackground.setBackgroundColor(
                Color.parseColor(bannerData.backgroundColor.hexCode)
            )
            // The image is loaded only when a source URL exists; otherwise clCatfish keeps what
            // the layout gives it.
            val imageUrl = bannerData.bannerImages.imageSource?.url
            if (imageUrl != null) {
                loadImageInto(
                    requestManager = Glide.with(requireContext()),
                    imageView = clCatfish,
                    imageUrl = imageUrl,
                    imageReadyListener = null,
                )
            }

            val textColor = Color.parseColor(bannerData.textColor.hexCode)
            tvCatfishTitle.setTextColor(textColor)
            tvCatfishTitle.setPopcornText(bannerData.title)
            tvCatfishDescription.setTextColor(textColor)
            tvCatfishDescription.setPopcornText(bannerData.description)

            val buttonColor = Color.parseColor(bannerData.buttonColor.hexCode)
            // These two colors swap roles by focus below: an unfocused accept button shows
            // buttonColor text, and a focused one shows buttonTextColor text.
            val buttonTextColor = Color.parseColor(bannerData.btnTextColor.hexCode)
            (pbvCatfishButtonAccept as ProgressButtonView).also { button ->
                bannerData.actionButtonTitle.also { popcornText ->
                    button.setVisibleOrGone(popcornText.hasValue)
                    button.setButtonBackgroundTintColor(colorInt = buttonColor)
                    // ColorStateList takes the first state set that matches. The focused entry
                    // must therefore come before the empty set, which matches every state.
                    button.setTextColor(
                        colorStates = ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_focused),
                                intArrayOf(),
                            ),
                            intArrayOf(
                                /*focused =*/ buttonTextColor,
                                /*default = */ buttonColor
                            ),
                        )
                    )
                    // The progress bar uses the opposite pairing to the text: buttonColor when
                    // focused and buttonTextColor otherwise.
                    button.setProgressBarTintColor(
                        colorStates = ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_focused),
                                intArrayOf(),
                            ),
                            intArrayOf(
                                /*focused =*/ buttonColor,
                                /*default = */ buttonTextColor
                            ),
                        )
                    )
                    button.setPopcornText(popcornText)
                    button.setClickHandler(
                        onClick = CatfishBannerAction(
                            dialogFragment = this@CatfishFragment,
                            preview = preview,
                            actionType = CatfishBannerType.Accept
                        ),
                    )
                    // Requests initial D-pad focus on the accept button; View.requestFocus does
                    // not succeed on a view that is gone.
                    button.requestFocus()
                }
            }
            (acbCatfishButtonClose as AppCompatButton).also { button ->
                button.setVisibleOrGone(bannerData.isClosable)
                button.setBackgroundTintList(
                    ColorStateList.valueOf(buttonColor)
                )
                c_2.E(button, buttonTextColor, buttonColor)
                // When closeButtonTitle has no value, the close button keeps its layout text. When
                // details are available, it shows the generic close string instead, because the
                // details button then displays closeButtonTitle.
                bannerData.closeButtonTitle.also { popcornText ->
                    if (!popcornText.hasValue) return@also

                    if (preview.bannerData.isDetailsAvailable) {
                        button.setPopcornText(PopcornText(
                            resource = R.string.close
                        ))
                    } else {
                        button.setPopcornText(popcornText)
                    }
                }
                button.setClickHandler(
                    onClick = CatfishBannerAction(
                        dialogFragment = this@CatfishFragment,
                        preview = preview,
                        actionType = CatfishBannerType.Close
                    )
                )
            }
            (acbCatfishButtonDetails as AppCompatButton).also { button ->
                when (preview) {
                    is CatfishPreview.Promo -> {
                        // Only Promo previews can show a details button, and only when
                        // isDetailsAvailable is true; every other preview type hides it.
                        button.setVisibleOrGone(preview.bannerData.isDetailsAvailable)
                        button.setBackgroundTintList(
                            ColorStateList.valueOf(buttonColor)
                        )
                        c_2.E(button, buttonTextColor, buttonColor)
                        button.setPopcornText(preview.bannerData.closeButtonTitle)
                        button.setClickHandler(
                            onClick = CatfishBannerAction(
                                dialogFragment = this@CatfishFragment,
                                preview = preview,
                                actionType = CatfishBannerType.Details
                            )
                        )
                    }

                    else -> {
                        button.setVisibleOrGone(false)
                    }
                }
            }
        }
    }

    /**
     * Runs on Dispatchers.IO inside the receiver scope. Basic previews log one promo event for the
     * whole ctc list, then one dialog event with package id "null" for each PromoForEachPromoCode
     * entry. For example, ctc = [PromoInformationMessage, PromoForEachPromoCode,
     * PromoForEachPromoCode] gives one promo event and two dialog events. Promo previews log a
     * single dialog event with their packageId, or "null".
     */
    private fun CoroutineScope.logShowCatfishAction(preview: CatfishPreview) {
        launch(Dispatchers.IO) {
            when (preview) {
                is CatfishPreview.Basic -> {
                    val ctc = preview.bannerData.ctc
                    analyticsManager.logPromoAnalyticsEvent(ctc, CatfishAnalyticsActions.SHOW, this@CatfishFragment)
                    ctc.forEach {
                        when (it) {
                            is CatfishPreview.Ctc.PromoInformationMessage -> Unit

                            is CatfishPreview.Ctc.PromoForEachPromoCode -> {
                                analyticsManager.logCatfishDialog(
                                    packageId = "null",
                                    actionState = CatfishAnalyticsActions.SHOW,
                                    dialogType = promoAnalyticsLogInfo(this@CatfishFragment)
                                )
                                // return@forEach only ends this element's lambda, like continue,
                                // so later ctc entries are still visited.
                                return@forEach
                            }
                        }
                    }
                }

                is CatfishPreview.Promo -> {
                    analyticsManager.logCatfishDialog(
                        packageId = preview.packageId ?: "null",
                        actionState = CatfishAnalyticsActions.SHOW,
                        dialogType = promoAnalyticsLogInfo(this@CatfishFragment)
                    )
                }

                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Request key of the empty fragment result sent on accept; a listener must register under
         * this key to react to it.
         */
        const val ACCEPT_CALL_ANSWER = "ACCEPT_CALL_ANSWER"
        /**
         * The code that creates this fragment must put the parcelables under these two keys for
         * onCreate to find them.
         */
        private const val ARG_SCREEN_INFO = "arg_screen_info"
        private const val ARG_CATFISH_DATA = "arg_catfish_data"

        /**
         * Maps each action to its navigation action type, always with the current
         * screenInfo.pageType as content_type and the package id as action_type. The when has no
         * else branch, so a new action needs a new branch here. Called before onCreate, it would
         * see only the default screen model.
         */
        internal fun createAnalyticsEvent(
            fragment: CatfishFragment,
            packageId: String,
            actions: CatfishAnalyticsActions,
        ): w3_2 {
            return when (actions) {
                CatfishAnalyticsActions.SHOW -> ShowAction(
                    content_type = fragment.screenInfo.pageType,
                    action_type = packageId,
                )

                CatfishAnalyticsActions.ACCEPT -> OpenAction(
                    content_type = fragment.screenInfo.pageType,
                    action_type = packageId,
                )

                CatfishAnalyticsActions.DETAILS -> DetailsAction(
                    content_type = fragment.screenInfo.pageType,
                    action_type = packageId,
                )

                CatfishAnalyticsActions.CLOSE -> CloseAction(
                    content_type = fragment.screenInfo.pageType,
                    action_type = packageId,
                )
            }
        }
    }

    /**
     * Fire-and-forget logging on Dispatchers.IO within lifecycleScope; a null packageId is sent as
     * the literal string "null".
     */
    private fun logPromoAnalytics(promoForEachCode: CatfishPreview.Promo, actions: CatfishAnalyticsActions) {
        lifecycleScope.launch(Dispatchers.IO) {
            analyticsManager.logEvent(
                createAnalyticsEvent(
                    fragment = this@CatfishFragment,
                    packageId = promoForEachCode.packageId ?: "null",
                    actions = actions
                )
            )
        }
    }

    /**
     * Returns the accept button to IDLE and refocuses it; does nothing once the view has been
     * destroyed.
     */
    private fun resetAcceptButton() {
        binding?.run {
            (pbvCatfishButtonAccept as ProgressButtonView).also { button ->
                button.setProgressButtonState(ProgressButtonState.IDLE)
                button.requestFocus()
            }
        }
    }

    /**
     * One instance is created per button, and onClick branches on actionType. The listener holds a
     * strong reference to the fragment for as long as the button holds the listener.
     */
    private data class CatfishBannerAction(
        private val dialogFragment: CatfishFragment,
        private val preview: CatfishPreview,
        private val actionType: CatfishBannerType
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (actionType) {
                is CatfishBannerType.Accept -> {
                    // Accept does not dismiss the screen here; it only posts an empty result under
                    // ACCEPT_CALL_ANSWER and leaves the response to that key's listener.
                    dialogFragment.setFragmentResult(
                        requestKey = ACCEPT_CALL_ANSWER,
                        result = Bundle.EMPTY,
                    )
                    when (preview) {
                        is CatfishPreview.Promo -> {
                            // Only Promo previews log on accept. This coroutine runs on
                            // lifecycleScope's main dispatcher, and logPromoAnalytics then starts
                            // a second coroutine on IO.
                            dialogFragment.lifecycleScope.launch {
                                dialogFragment.analyticsManager.logPromoAnalyticsEvent(
                                    listCtc = listOf(preview),
                                    actionType = CatfishAnalyticsActions.ACCEPT,
                                    screenInfo = dialogFragment
                                )
                                dialogFragment.logPromoAnalytics(
                                    promoForEachCode = preview,
                                    actions = CatfishAnalyticsActions.ACCEPT
                                )
                            }
                        }

                        else -> Unit
                    }
                }

                is CatfishBannerType.Close -> {
                    // Close dismisses before logging, and only Promo previews produce a close
                    // event.
                    dialogFragment.dismiss(CatfishBannerType.Close)
                    (preview as? CatfishPreview.Promo)?.let { promo ->
                        dialogFragment.logPromoAnalytics(
                            promoForEachCode = promo,
                            actions = CatfishAnalyticsActions.CLOSE
                        )
                    }
                }

                is CatfishBannerType.Details -> {
                    // Tab-openable promos open the offer subpage with their promoTab, plus an
                    // offerId only when the preview is also a PromoWithOfferSubpage. Plain
                    // offer-subpage promos pass just the offerId. Anything else opens promo
                    // details by packageId, and that last branch does not dismiss.
                    if (preview is PromoWithOpenableTab) {
                        dialogFragment.navigator.launch(
                            ShowPromoOfferSubpage(
                                offerId = (preview as? PromoWithOfferSubpage)?.offerId ?: "",
                                promoTab =  preview.promoTab
                            )
                        )
                        dialogFragment.dismiss(CatfishBannerType.Details)
                    } else if (preview is PromoWithOfferSubpage) {
                        dialogFragment.navigator.launch(
                            ShowPromoOfferSubpage(
                                offerId = preview.offerId
                            )
                        )
                        dialogFragment.dismiss(CatfishBannerType.Details)
                    } else {
                        dialogFragment.navigator.launch(
                            ShowPromoDetails(promoId = (preview as CatfishPreview.Promo).packageId)
                        )
                    }
                    // The cast expects a Promo; in onViewCreated, the details click handler is
                    // attached only for Promo previews.
                    dialogFragment.logPromoAnalytics(
                        promoForEachCode = preview as CatfishPreview.Promo,
                        actions = CatfishAnalyticsActions.DETAILS
                    )
                }
            }
        }

    }
}
