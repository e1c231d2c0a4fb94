/*
 * Turns an AnalyticsNavigationInfoModel into a ScreenNavigationEventModel and sends it as a screen
 * view. run picks screen, section, element and type from the ordinal of the model's
 * navigationTypeLocation, mixing model fields with the listener config's lastNavigationData. It
 * may then pass the model to config.trackNavigation, and after that it logs the event and sends it
 * to the tracker. navigationInfoTask wraps one run in a coroutine block for the listener's scope.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.listener

import com.selletix.presentation.tv.core.xml.transferred.analytics.model.AnalyticsNavigationInfoModel
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.ScreenNavigationEventModel
import java.util.Locale
import app.logging.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope

internal class NavigationInfoHandler(
    private val listener: AnalyticsNavigationEventListener,
    private val model: AnalyticsNavigationInfoModel
) {

    fun run() {
        // branches follow the declaration order of NavigationTypeLocation
        val element = when (model.navigationTypeLocation.ordinal) {
            // Ordinals 0 and 11 use the location's own name in lower case. Ordinals 1, 8, 9, 10
            // and any above 11 give an empty element.
            0, 11 -> model.navigationTypeLocation.name.lowercase(Locale.ROOT)
            // When the group is ALL, element is areaId and type below is pageLabel. Otherwise
            // element is pageLabel and type is contentGroupId.
            2, 3, 4, 5, 6, 7 -> if (model.contentGroupId == "ALL") model.areaId else model.pageLabel
            else -> ""
        }
        val type = when (model.navigationTypeLocation.ordinal) {
            0, 1 -> model.areaId
            2, 3, 4, 5, 6, 7, 9 -> {
                if (model.contentGroupId == "ALL") model.pageLabel
                else model.contentGroupId
            }
            11 -> model.contentGroupId
            else -> ""
        }
        val screen = listener.config.run {
            when (model.navigationTypeLocation.ordinal) {
                0, 1 -> lastNavigationData.areaId
                // An areaId such as "ch 12" contains a digit, so it is used as is. A purely
                // textual areaId falls back to the previous navigation's areaId.
                2, 3, 4, 5 -> {
                    // filtering if we have numbers inside the string
                    val isNumber = model.areaId
                        .trim()
                        .any { it.isDigit() }
                    if (isNumber) model.areaId
                    else lastNavigationData.areaId
                }
                6 -> lastNavigationData.navigationTypeLocation.name.lowercase(Locale.ROOT)
                7 -> {
                    if (lastNavigationData.contentGroupId == "ALL") lastNavigationData.pageLabel
                    else lastNavigationData.areaId
                }
                9 -> model.pageLabel
                11 -> lastNavigationData.areaId
                else -> ""
            }
        }
        // Ordinal 2 and ordinals 6, 7 and 9 report a fixed section name. Every other ordinal
        // reports its own location name in lower case.
        val section = when (model.navigationTypeLocation.ordinal) {
            2 -> NavigationTypeLocation.CONTENT_AREA.name.lowercase(Locale.ROOT)
            6, 7, 9 -> NavigationTypeLocation.CONTENT_GROUP.name.lowercase(Locale.ROOT)
            else -> model.navigationTypeLocation.name.lowercase(Locale.ROOT)
        }
        // All four fields are computed before trackNavigation is called below, so the event never
        // sees any config change that call makes.
        val event = ScreenNavigationEventModel(screen, section, element, type)

        // a repeated filter result dialog and empty values are not recorded
        val current = listener.config.lastNavigationData.areaId
        val isFilterDialog = model.navigationTypeLocation == NavigationTypeLocation.NAVIGATOR
            && model.areaId == "FILTER_RESULT_DIALOG"
        // For example, a NAVIGATOR model with areaId FILTER_RESULT_DIALOG is not tracked when the
        // last areaId is also FILTER_RESULT_DIALOG. The event is still logged and sent.
        if (!(isFilterDialog && model.areaId == current) && model.areaId.isNotEmpty()) {
            listener.config.trackNavigation(model)
        }
        Logger.tag = "FIREBASE_EVENT"
        Logger.info(event.toString())
        listener.tracker.logScreenView(event)
    }
}

/** The coroutine block onNavigationInfo launches on the listener's scope. */
internal fun navigationInfoTask(
    listener: AnalyticsNavigationEventListener,
    model: AnalyticsNavigationInfoModel
): suspend CoroutineScope.() -> Unit = {
    NavigationInfoHandler(listener, model).run()
}
