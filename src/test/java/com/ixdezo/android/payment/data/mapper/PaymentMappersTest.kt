package com.ixdezo.android.payment.data.mapper

import com.ixdezo.android.payment.data.network.response.Amount
import com.ixdezo.android.payment.data.network.response.PaymentDataResponse
import com.ixdezo.android.payment.data.network.response.PaymentSystemResponse
import com.ixdezo.android.payment.domain.model.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import payment.CardPaymentMethod
import payment.GooglePayPaymentMethod
import payment.PaymentMethod

/** The payment API's answers as the top-up and package purchase read them. */
class PaymentMappersTest {

    /** Only the exact names "googlePay" and "card" become methods; others are dropped, each keeping its system. */
    @Test
    fun aPaymentSystemKeepsOnlyItsKnownMethods() {
        val system = PaymentSystemMapper().mapSingle(PaymentSystemResponse("upa", listOf("card", "Card", "applePay", "googlePay"), "m1"))
        assertEquals("upa", system.name)
        assertEquals(listOf(CardPaymentMethod::class, GooglePayPaymentMethod::class), system.paymentMethods.map { it::class })
        assertEquals(listOf("card" to "upa", "googlePay" to "upa"), system.paymentMethods.map { (it as PaymentMethod).paymentMethod to it.paymentSystem })
    }

    /** A card payment without an amount reads as -1 with no currency; the status is matched whatever its case, an unknown one is UNKNOWN. */
    @Test
    fun aCardPaymentWithoutAmountIsMarkedAbsentAndItsStatusIsRead() {
        val mapper = PaymentDataMapper.CardMapper()
        val paid = mapper.mapSingle(PaymentDataResponse.Data("u1", "m1", "completed", null, Amount(49.5f, "UAH")))
        assertEquals(listOf(49.5f, "UAH", Status.COMPLETED), listOf(paid.amount, paid.currency, paid.status))
        val open = mapper.mapSingle(PaymentDataResponse.Data("u2", "m1", "WAITING", null, null))
        assertEquals(listOf(-1f, "", Status.UNKNOWN), listOf(open.amount, open.currency, open.status))
        val web = PaymentDataMapper.WebMapper().mapSingle(PaymentDataResponse.Web("u3", "m1", "Pending", null, Amount(10f, "UAH"), "qr", "https://pay/u3"))
        assertEquals(listOf("https://pay/u3", "qr", Status.PENDING), listOf(web.paymentUrl, web.encodedImageQrCode, web.status))
    }
}
