package com.ixdezo.tv.ui.promocode

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.presentation.isPromoCode
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.model.menu.MenuEvent
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeFragment
import com.ixdezo.tv.ui.auth.login.utils.ChooseAuthType
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuViewModel
import com.ixdezo.tv.ui.view.TvEditText
import com.kyivstar.tv.nonmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import promocode.tv.ui.PromocodeErrorStylistFragment
import promocode.tv.ui.PromocodeSuccessFragment
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

/**
 * The promo code from the home: the menu's promo code entry (the catalogue's PROMO_CODE area) asks a guest to log in,
 * and after `test` logs in the promo code screen opens. A code the stand-in does not know gets the server's code 1002
 * and the app's error step with its message; a code the test registers at the stand-in adds its product and ends on
 * the success step.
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
        // The side menu's promo code entry: what its OK key does.
        val menu = ViewModelProvider(LoginSteps.openSideMenu(run, main))[SideMenuViewModel::class.java]
        var entry: MenuItemPreview? = null
        assertTrue(run.runUntil(10) {
            entry = menu.menuDataHolder.readOnlyFlow.value.firstOrNull { it !is MenuItemPreview.EmptyMenuPreview && it.contentArea?.isPromoCode == true }
            entry != null
        })
        menu.onMenuEvent(MenuEvent.ClickEvents.LoadMenuArea(entry!!))
        assertTrue(run.runUntil(20) { run.fragment<ChooseAuthTypeFragment>(main)?.view != null })
        run.fragment<ChooseAuthTypeFragment>(main)!!.onAuthTypeSelected(ChooseAuthType.PERSONAL_ACCOUNT)
        LoginSteps.submitPassword(LoginSteps.enterAccount(run, main, "test"), "secret")
        // After the log-in the home opens the promo code screen.
        var promo: PromocodeActivity? = null
        assertTrue(run.runUntil(30) {
            promo = org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity()?.let { run.follow(main) as PromocodeActivity }
            promo != null
        })
        val screen = promo!!
        assertTrue(run.runUntil(20) { run.fragment<PromocodeFragment>(screen)?.binding != null })
        submit(screen, "WRONG-CODE")
        assertTrue(run.runUntil(20) { run.fragment<PromocodeErrorStylistFragment>(screen)?.view != null })
        val error = run.fragment<PromocodeErrorStylistFragment>(screen)!!
        assertEquals("Invalid promo code", error.requireView().findViewById<android.widget.TextView>(R.id.promoErrorGeneralTitle).text.toString())
        // Its confirm returns to the entry.
        error.requireView().findViewById<View>(R.id.promoErrorConfirmButton).performClick()
        assertTrue(run.runUntil(20) { run.fragment<PromocodeErrorStylistFragment>(screen) == null })
        run.server.addPromoCode("SPRING", "pr-premium")
        submit(screen, "SPRING")
        assertTrue(run.runUntil(20) { run.fragment<PromocodeSuccessFragment>(screen)?.view != null })
        assertEquals("pr-premium", run.fragment<PromocodeSuccessFragment>(screen)!!.requireArguments().getString("productId"))
        run.shot(screen, "PromoCodeTest")
    }

    /** Types the code into the entry's field and presses its confirm button. */
    private fun submit(screen: PromocodeActivity, code: String) {
        val binding = run.fragment<PromocodeFragment>(screen)!!.binding!!
        (binding.thirdView as TvEditText).input = code
        binding.button!!.performClick()
    }
}
