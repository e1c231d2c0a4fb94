package com.ixdezo.tv.ui.profile

import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.profile.PurchaseSteps.expect
import com.ixdezo.tv.ui.profile.PurchaseSteps.texts
import com.kyivstar.tv.nonmarket.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tv.oneplusone.ui.tv.qr.code.ui.BaseQrCodeComposeDialogFragment

/**
 * Buying a package from the balance, from the home by the remote: signed in as `test` (balance 10.00), the profile's
 * Subscription item opens the purchase flow; the Kids package is paid from the balance (UPA), so its button orders it
 * at once. Its price (49.00) is above the balance, the stand-in refuses the order with code 112, and the app shows its
 * not-enough-money screen with the top-up's QR code.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class BalancePurchaseTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun tooSmallBalanceOffersTopUp() {
        val main = run.startHome()
        LoginSteps.logIn(run, main, "test", "secret")
        // The balance package's button opens its balance payment (SubmitUpaPaymentFragment), which orders it from
        // the balance at once.
        PurchaseSteps.openPackage(run, main, "Pay from balance")
        // Refused for too little money: the not-enough-money screen offers the top-up by its QR code, a view focused.
        expect(run, "not enough money") {
            run.fragment<BaseQrCodeComposeDialogFragment>(main)?.view != null &&
                main.getString(R.string.top_up_account_screen_title) in texts(run) &&
                texts(run).any { main.getString(R.string.not_enough_money_screen_description) in it }
        }
        run.shot(main, "BalancePurchaseTest")
    }
}
