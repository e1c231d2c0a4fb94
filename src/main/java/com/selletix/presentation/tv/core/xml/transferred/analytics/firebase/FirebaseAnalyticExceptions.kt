/*
 * Groups analytics failures under Failure; the one nested case carries a fixed message for an
 * empty update menu response.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import com.ixdezo.android.domain.exception.Failure

abstract class FirebaseAnalyticExceptions(message: String) : Failure(message) {
    class EmptyUpdateMenuResponse : FirebaseAnalyticExceptions("Empty update menu response")
}
