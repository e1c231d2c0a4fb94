/*
 * Playback action asking for a content area to be opened, carrying the fragmentTransaction value,
 * flags for clearing the back stack and requesting area info, and analytics navigation data.
 */
package app.state3

import com.google.android.gms.internal.measurement.x4_2
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.AnalyticsNavigationInfoModel
import com.ixdezo.android.domain.model.content.ContentArea

data class OpenContentAreaAction(
    val areaTv: ContentArea,
    val fragmentTransaction: x4_2,
    val clearBackStack: Boolean,
    val needRequestContentAreaInfo: Boolean,
    val navigationInfoModel: AnalyticsNavigationInfoModel,
) : PlaybackAction()
