package com.selletix.presentation.tv.packages.core.subscription.payment.result

/** Where the thank-you screen takes its logo from. */
enum class PaymentSuccessfulLogoMode {
    /** Only the logo the server sent; none is drawn without one. */
    ApiOnly,

    /** The server's logo, or the app's logo when none was sent or it fails to load. */
    ApiLogoOrFallback,
}
