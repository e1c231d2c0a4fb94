/*
 * Turns an analytics action on a promo preview into an analytics event, picked by the promo's
 * variant. The action is built once from the banner's analytics id. The warning variants, the
 * plain promo variants and SuperPowerState2 each map it to an AnalyticsEvent with their own event
 * names and screen type, and send it through sendEvent. Any other promo goes to logCatfishEvent as
 * built.
 */
package com.selletix.presentation.tv.promo.ui.catfish

import com.selletix.presentation.tv.core.xml.transferred.ui.catfish.analytics.CatfishAnalyticsActions
import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import app.navigation.action.CloseAction
import app.navigation.action.DetailsAction
import app.navigation.action.OpenAction
import app.navigation.action.ShowAction
import app.vast.model.AnalyticsEvent

internal fun CatfishFragment.logPromoAnalytics(
    promo: CatfishPreview.Promo,
    action: CatfishAnalyticsActions,
) {
    runInIO {
        // Built before branching so that every case, including the fallback, reports against the
        // same banner analytics id.
        val catfishAction = buildCatfishAction(promo.banner.analyticsId, action)
        // Variants not named below fall to the else branch and are passed to logCatfishEvent
        // instead of being turned into an AnalyticsEvent.
        when (promo) {
            is CatfishPreview.Promo.PlusWarning,
            is CatfishPreview.Promo.NasnagaWarning,
            is CatfishPreview.Promo.KinoUltraWarning,
            -> {
                // Warnings report only open and close; for any other action the labelled return
                // leaves the runInIO block without sending anything.
                analyticsLogger().sendEvent(
                    AnalyticsEvent(
                        screenType = 5,
                        eventName =
                            when (catfishAction) {
                                is OpenAction -> "catfish_open"
                                is CloseAction -> "catfish_close"
                                // Other actions are not reported for warnings
                                else -> return@runInIO
                            },
                        parameters =
                            listOf(
                                "current_page_location" to catfishAction.q(),
                                "package_id" to catfishAction.r(),
                            ),
                    ),
                )
            }

            is CatfishPreview.Promo.Plus,
            is CatfishPreview.Promo.Nasnaga,
            is CatfishPreview.Promo.KinoUltra,
            -> {
                // This inner when is used as a value and has no else, so it compiles only if these
                // four checks cover the action type. A new action subtype needs a branch here. For
                // example, an OpenAction gives "catfish_details_open" here, not the warnings'
                // "catfish_open".
                analyticsLogger().sendEvent(
                    AnalyticsEvent(
                        screenType = 5,
                        eventName =
                            when (catfishAction) {
                                is ShowAction -> "catfish_show"
                                is OpenAction -> "catfish_details_open"
                                is DetailsAction -> "catfish_details"
                                is CloseAction -> "catfish_details_close"
                            },
                        parameters =
                            listOf(
                                "current_page_location" to catfishAction.q(),
                                "package_id" to catfishAction.r(),
                            ),
                    ),
                )
            }

            is CatfishPreview.Promo.SuperPowerState2 -> {
                // This variant uses screen type 6 rather than 5 and, like the warnings, reports
                // only open and close.
                val logger = analyticsLogger()
                val event =
                    when (catfishAction) {
                        is OpenAction ->
                            AnalyticsEvent(
                                screenType = 6,
                                eventName = "catfish_SS_state_2_open",
                                parameters =
                                    listOf(
                                        "current_page_location" to catfishAction.q(),
                                        "package_id" to catfishAction.r(),
                                    ),
                            )

                        is CloseAction ->
                            AnalyticsEvent(
                                screenType = 6,
                                eventName = "catfish_SS_state_2_close",
                                parameters =
                                    listOf(
                                        "current_page_location" to catfishAction.q(),
                                        "package_id" to catfishAction.r(),
                                    ),
                            )

                        else -> null
                    }
                // A null event means the action was neither open nor close, so nothing is sent.
                if (event != null) {
                    logger.sendEvent(event)
                }
            }

            else -> analyticsLogger().logCatfishEvent(catfishAction)
        }
    }
}
