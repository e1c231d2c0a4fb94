/*
 * Sealed set of OTP channels; each subclass fixes name to "sms" or "viber".
 */
package com.ixdezo.android.domain.model.login

sealed class OtpChannelType(val name: String) {
    class SMS : OtpChannelType("sms")
    class VIBER : OtpChannelType("viber")
}
