/*
 * Bundles feedback text and category with app, device, OS, subscriber and network details.
 */
package com.ixdezo.android.domain.model.menu.support

class FeedbackItem(
    val category: String,
    val feedback: String,
    val appVersion: String,
    val device: Device,
    val os: Os,
    val subscriber: Subscriber,
    val network: String
)
