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

    /**
     * Builds the screen navigation event from the model's location ordinal, records the model into
     * the listener config when allowed, then logs and tracks the event.
     */
    fun run() {
        // branches follow the declaration order of NavigationTypeLocation
        val element = when (model.location.ordinal) {
            // Ordinals not listed in a branch yield an empty string rather than failing.
            0, 11 -> model.location.name.lowercase(Locale.ROOT)
            2, 3, 4, 5, 6, 7 -> if (model.category == "ALL") model.value else model.label
            else -> ""
        }
        val type = when (model.location.ordinal) {
            0, 1 -> model.value
            2, 3, 4, 5, 6, 7, 9 -> {
                if (model.category == "ALL") model.label
                else model.category
            }
            11 -> model.category
            else -> ""
        }
        // Screen values starting with info come from the previously recorded navigation state in
        // the config, not from the current model.
        val screen = listener.config.run {
            when (model.location.ordinal) {
                0, 1 -> info.value
                2, 3, 4, 5 -> {
                    // filtering if we have numbers inside the string
                    val isNumber = model.value
                        .trim()
                        .any { it.isDigit() }
                    // A value such as " 12 " counts as numeric here because any single digit is
                    // enough.
                    if (isNumber) model.value
                    else info.value
                }
                6 -> info.location.name.lowercase(Locale.ROOT)
                7 -> {
                    if (info.category == "ALL") info.label
                    else info.value
                }
                9 -> model.label
                11 -> info.value
                else -> ""
            }
        }
        // Ordinals 2, 6, 7 and 9 are reported under a shared section name instead of their own
        // location name.
        val section = when (model.location.ordinal) {
            2 -> NavigationTypeLocation.CONTENT_AREA.name.lowercase(Locale.ROOT)
            6, 7, 9 -> NavigationTypeLocation.CONTENT_GROUP.name.lowercase(Locale.ROOT)
            else -> model.location.name.lowercase(Locale.ROOT)
        }
        val event = ScreenNavigationEventModel(screen, section, element, type)

        // a repeated filter result dialog and empty values are not recorded
        val current = listener.config.info.value
        val isFilterDialog = model.location == NavigationTypeLocation.NAVIGATOR
            && model.value == "FILTER_RESULT_DIALOG"
        // Recording happens only after the event is built, so the event reflects the state before
        // this model was stored.
        if (!(isFilterDialog && model.value == current) && model.value.isNotEmpty()) {
            listener.config.record(model)
        }
        // The tag is set on the shared logger each call, so it stays in effect for later log calls
        // too.
        Logger.tag = "FIREBASE_EVENT"
        Logger.info(event.toString())
        // The event is tracked even when the model was not recorded.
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
