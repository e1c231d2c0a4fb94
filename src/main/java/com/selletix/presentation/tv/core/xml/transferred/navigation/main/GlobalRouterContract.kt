/*
 * Holds ChildRouterListenerNull, a singleton Throwable with no message that can be thrown or
 * passed as an error value.
 */
package com.selletix.presentation.tv.core.xml.transferred.navigation.main

object GlobalRouterContract {
    object ChildRouterListenerNull : Throwable()
}
