package com.ixdezo.tv.ui.promocode

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.profile.PurchaseSteps
import com.ixdezo.tv.ui.profile.PurchaseSteps.expect
import com.ixdezo.tv.ui.profile.PurchaseSteps.pressUntil
import com.kyivstar.tv.nonmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import promocode.tv.ui.PromocodeErrorStylistFragment
import promocode.tv.ui.PromocodeSuccessFragment

/**
 * The promo code from the home by the remote: signed in as `test`, the profile screen's promo code item opens the promo
 * code screen, its field focused. A code the stand-in does not know gets the server's code 1002 and the app's error
 * step with its message, whose confirm returns to the field; a code the test registers at the stand-in adds its
 * product and ends on the success step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class PromoCodeTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun wrongCodeThenRegisteredCode() {
        val main = run.startHome()
        LoginSteps.logIn(run, main, "test", "secret")
        PurchaseSteps.openProfileItem(run, main, main.getString(R.string.menu_item_promo_title))
        var promo: PromocodeActivity? = null
        expect(run, "promo code screen") {
            promo = shadowOf(main).peekNextStartedActivity()?.let { run.follow(main) as PromocodeActivity }
            promo != null
        }
        val screen = promo!!
        pressUntil(run, KeyEvent.KEYCODE_DPAD_UP, "promo code field", 3) { run.fragment<PromocodeFragment>(screen)?.binding != null && run.focused() is EditText }
        // The screen's title, the field's hint and the confirm button's label.
        val entry = run.fragment<PromocodeFragment>(screen)!!.requireView()
        assertEquals(screen.getString(R.string.menu_item_promo_title), entry.findViewById<TextView>(R.id.guidancePromoTitle).text.toString())
        assertEquals(screen.getString(R.string.auth_enter_code), (run.focused() as EditText).hint.toString())
        assertEquals(screen.getString(R.string.action_ok), entry.findViewById<TextView>(R.id.promoEnterConfirmButton).text.toString())
        submit("wrong")
        expect(run, "error step") { run.fragment<PromocodeErrorStylistFragment>(screen)?.view != null }
        assertEquals("Invalid promo code", run.fragment<PromocodeErrorStylistFragment>(screen)!!.requireView()
            .findViewById<android.widget.TextView>(R.id.promoErrorGeneralTitle)!!.text.toString())
        // Its confirm returns to the entry; the field (DPAD up) still holds the code typed.
        pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "error's confirm", 3) { run.focused()?.id == R.id.promoErrorConfirmButton }
        assertEquals(screen.getString(R.string.action_ok), (run.focused() as TextView).text.toString())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        expect(run, "entry again") { run.fragment<PromocodeErrorStylistFragment>(screen) == null }
        pressUntil(run, KeyEvent.KEYCODE_DPAD_UP, "promo code field", 3) { run.focused() is EditText }
        repeat(5) { run.press(KeyEvent.KEYCODE_DEL) }
        run.server.addPromoCode("spring", "pr-premium")
        submit("spring")
        expect(run, "success step") { run.fragment<PromocodeSuccessFragment>(screen)?.view != null && run.focused() != null }
        assertEquals("pr-premium", run.fragment<PromocodeSuccessFragment>(screen)!!.requireArguments().getString("productId"))
        run.shot(screen, "PromoCodeTest")
    }

    /** Types the code into the focused field, DPAD down to the confirm button and OK. */
    private fun submit(code: String) {
        run.type(code)
        expect(run, "typed $code") { (run.focused() as? EditText)?.text?.toString() == code }
        pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "confirm button", 3) { run.focused().let { it != null && it !is EditText } }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }
}
