/*
 * Declares the string values an implementation supplies for request headers, such as device,
 * session, version, user agent, auth state and locale, plus shared constants for auth state and
 * device type.
 */
package com.lordeLio.header

interface WFHeadersProvider {
    fun provideDeviceId(): String
    fun provideSessionId(): String
    fun provideOSVersion(): String
    fun provideAppVersion(): String
    fun provideDeviceType(): String
    fun provideDeviceFormFactor(): String
    fun provideUserAgent(): String
    fun provideAuthState(): String

    fun provideLocale(): String

    companion object {
        const val USER_STATE_AUTHORISED = "auth-user"
        const val USER_STATE_ANONYMOUS = "anonym"
        const val DEVICE_TYPE_MOBILE = "MOBILE"
        const val DEVICE_TYPE_TABLET = "TABLET"
        /**
         * Resolves to the same "TABLET" string, so a TV reports as a tablet.
         */
        const val DEVICE_TYPE_TV = DEVICE_TYPE_TABLET
    }
}
