/*
 * Extends Error rather than Exception, so catch Exception misses it.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.model

data class TariffNotPayedException(
    val name: String,
    val balance: String
) : Error()
