/*
 * Picks a NavigationTypeLocation from the content-group flag, the group type and the onboarding
 * state; the checks run in a fixed order and the first match returns.
 */
package app.vast.model

import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.ixdezo.android.domain.model.content.ContentGroup

fun navigationTypeLocation(
    isContentGroup: Boolean,
    contentGroupType: ContentGroup.Type,
    isOnboarding: Boolean
): NavigationTypeLocation {
    if (isContentGroup) {
        // Onboarding is checked before the type, so any onboarding content group maps to
        // REC_ONBOARD_CONTENT_GROUP.
        if (isOnboarding) {
            return NavigationTypeLocation.REC_ONBOARD_CONTENT_GROUP
        }
        if (contentGroupType == ContentGroup.Type.RECOMMENDATIONS) {
            return NavigationTypeLocation.REC_CONTENT_GROUP
        }
        if (contentGroupType == ContentGroup.Type.COMPILATIONS) {
            return NavigationTypeLocation.CHIPS
        }
        if (contentGroupType == ContentGroup.Type.EVENT) {
            return NavigationTypeLocation.EVENT
        }
        return NavigationTypeLocation.CONTENT_GROUP
    }
    // Outside a content group only COMPILATIONS is told apart; for example, EVENT maps to
    // NAVIGATOR.
    if (contentGroupType == ContentGroup.Type.COMPILATIONS) {
        return NavigationTypeLocation.CHIPS
    }
    return NavigationTypeLocation.NAVIGATOR
}
