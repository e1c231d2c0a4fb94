package com.selletix.presentation.tv.packages.core.subscription.details.model

import androidx.annotation.StringRes

/**
 * A button under a subscription list or details screen: its label and the action name it reports
 * when pressed.
 */
data class SubscriptionButton(
    val callback: String,
    @StringRes val title: Int,
)
