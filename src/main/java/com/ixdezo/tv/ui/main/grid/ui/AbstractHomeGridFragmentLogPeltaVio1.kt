/*
 * Reports one navigation into a content area to analytics, run as a suspend block that takes a
 * coroutine scope. It first records navigation info tagged MATCH_CENTER with the area's label,
 * uuid and page name through the listener's config. It then sends a screen navigation event with a
 * fixed title literal, a lowercased content-group type, the page name and the uuid. Both calls go
 * through the same analytics listener from the fragment component.
 */
package com.ixdezo.tv.ui.main.grid.ui

import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.AnalyticsNavigationEventListener
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.AnalyticsNavigationInfoModel
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.ScreenNavigationEventModel
import com.ixdezo.android.domain.model.content.ContentArea
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

internal class AbstractHomeGridFragmentLogPeltaVio1(
    private val abstractHomeGridFragment: AbstractHomeGridFragment<*>,
    private val contentArea: ContentArea,
    private val pageName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val infoTracker =
            (abstractHomeGridFragment.fragmentComponent.analyticsListener as AnalyticsNavigationEventListener).config
        val label = contentArea.label
        var uuid = contentArea.uuid
        infoTracker.trackNavigation(AnalyticsNavigationInfoModel(NavigationTypeLocation.MATCH_CENTER, label, uuid, pageName))
        val listener = abstractHomeGridFragment.fragmentComponent.analyticsListener as AnalyticsNavigationEventListener
        // Locale.ROOT keeps the result "content_group" the same on every device locale, so
        // locale-specific case rules cannot change the letters.
        val lowerCase = "CONTENT_GROUP".lowercase(Locale.ROOT)
        uuid = contentArea.uuid
        listener.onNavigationEvent(
            ScreenNavigationEventModel("\u0421\u043f\u043e\u0440\u0442", lowerCase, pageName, uuid)
        )
    }
}
