/*
 * Checks WildfireFailureMapper.map, which takes a code, a message and optional extra fields and
 * returns a typed failure. Each test covers one group of codes: login, session and purchase, OTP,
 * and generic server errors. The last group shows how the 500 to 599 range and unknown codes are
 * handled.
 */
package com.lordeLio.erros

import com.ixdezo.android.domain.exception.LoginError
import com.ixdezo.android.domain.exception.OtpError
import com.ixdezo.android.domain.exception.PurchaseError
import com.ixdezo.android.domain.exception.RemoteServerError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The server's error codes (body codes and HTTP statuses) turned into typed failures. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class WildfireFailureMapperTest {

    /**
     * Asserts the failure's runtime type and returns it cast, so a caller can go on to check
     * fields such as token or message. The reified T lets the is-check see the type argument, and
     * the assertion message names the class actually produced.
     */
    private inline fun <reified T> assertMaps(code: Int, extra: Map<String, Any>? = null): T {
        // Every failure is given "msg " plus its code as the message, so later checks can tell
        // whether the message is kept.
        val failure = WildfireFailureMapper.map(code, "msg $code", extra)
        assertTrue("$code gave ${failure::class.simpleName}", failure is T)
        return failure as T
    }

    @Test
    fun loginCodes() {
        // HTTP 401 and body code 111 both yield invalid credentials.
        assertMaps<LoginError.InvalidCredentialsError>(401)
        assertMaps<LoginError.InvalidCredentialsError>(111)
        assertMaps<LoginError.SubscriberDataTimeout>(197)
        assertMaps<LoginError.SubscriberInactive>(366)
        assertMaps<LoginError.TooManyRequests>(429)
        // The token is taken from the extra map's "token" entry.
        assertEquals("t-1", assertMaps<LoginError.SubscriberHasMultiAccount>(381, mapOf("token" to "t-1")).token)
        assertEquals("t-2", assertMaps<LoginError.SubscriberHasNotTvPackage>(371, mapOf("token" to "t-2")).token)
        // Without extra fields, the token is an empty string rather than null.
        assertEquals("", assertMaps<LoginError.SubscriberHasNotTvPackage>(371).token)
        // Calling without the extra argument shows that it is optional. The message comes through
        // unchanged.
        assertEquals("msg 401", WildfireFailureMapper.map(401, "msg 401").message)
    }

    @Test
    fun sessionAndPurchaseCodes() {
        assertMaps<RemoteServerError.SessionExpired>(403)
        assertMaps<RemoteServerError.PlayerPurchaseFirstError>(405)
        assertMaps<RemoteServerError.PlayerNotEnoughMoney>(406)
        assertMaps<PurchaseError.TariffNotPayed>(126)
        assertMaps<RemoteServerError.PlayerAccountBlockedError>(376)
        assertMaps<RemoteServerError.PlayerAccountBlockedError>(357)
        assertMaps<RemoteServerError.PlayerGeoBlockedError>(451)
        assertMaps<RemoteServerError.PlayerStreamLimitReachedForHouseholdError>(335)
        assertMaps<RemoteServerError.PlayerRestrictedContentError>(384)
    }

    @Test
    fun otpCodesWin501To504OverTheServerErrorRange() {
        // Not every failure keeps the message: code 4043 yields an OTP failure whose message is
        // null.
        assertNull(assertMaps<OtpError.ExceededSmsCount>(4043).message)
        assertMaps<OtpError.ExceededSmsTime>(4044)
        // Codes 501, 502 and 504 lie inside the 500 range yet map to OTP failures. Code 503 is not
        // among them and stays a server error, as the next test shows.
        assertMaps<OtpError.CpiFailureError>(501)
        assertMaps<OtpError.CpiRejectError>(502)
        assertMaps<OtpError.IllegalMsisdnFormatError>(504)
    }

    @Test
    fun otherServerErrorsAndUnknownCodes() {
        // ServerError500 covers the 500 to 599 range apart from the OTP codes, and it keeps the
        // message.
        assertEquals("msg 500", assertMaps<RemoteServerError.ServerError500>(500).message)
        assertMaps<RemoteServerError.ServerError500>(503)
        assertMaps<RemoteServerError.ServerError500>(599)
        // Codes just outside the range on either side (499 and 600) and codes unknown anywhere all
        // give UnknownServerError.
        assertMaps<RemoteServerError.UnknownServerError>(600)
        assertMaps<RemoteServerError.UnknownServerError>(499)
        assertMaps<RemoteServerError.UnknownServerError>(12345)
    }
}
