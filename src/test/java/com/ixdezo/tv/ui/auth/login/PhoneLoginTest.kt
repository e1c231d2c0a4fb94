package com.ixdezo.tv.ui.auth.login

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.kyivstar.tv.nonmarket.R
import authevent.CodeChanged
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberEvent
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberFragment
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberViewModel
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.onEvent
import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpEventHandler
import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpFragment
import com.ixdezo.tv.ui.auth.login.utils.ChooseAuthType
import inputstate.InputState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Log in with phone and code from the home: the login choice's mobile-number button opens the number screen; an
 * empty field gives the app's phone check (the empty-number error), 0501112233 (sent as 380501112233) asks for a
 * code, the OTP screen's four digits 1234 log in, and a new home shows the account's first area.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class PhoneLoginTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun phoneAndCodeLogIn() {
        val main = run.startHome()
        LoginSteps.chooseLogin(run, main, ChooseAuthType.MOBILE_NUMBER)
        run.runUntil(20) { run.fragment<MobileNumberFragment>(main)?.view != null }
        val number = ViewModelProvider(run.fragment<MobileNumberFragment>(main)!!)[MobileNumberViewModel::class.java]
        // The continue button with an empty field.
        number.onEvent(MobileNumberEvent.NumberChanged(""))
        number.onEvent(MobileNumberEvent.Continue)
        val message = main.getString(R.string.validator_error_empty)
        run.runUntil(5) { message in composeTexts(main.window.decorView) }
        assertEquals(InputState.EMPTY, number.stateFlow.value.resError)
        assertTrue(message in composeTexts(main.window.decorView))
        // The number typed after the field's +38 prefix, then continue.
        number.onEvent(MobileNumberEvent.NumberChanged("0501112233"))
        number.onEvent(MobileNumberEvent.Continue)
        run.runUntil(20) { run.fragment<OtpFragment>(main)?.view != null }
        val otp = run.fragment<OtpFragment>(main)!!.viewModelLazy.value
        run.runUntil(10) { otp.readonlyState.value.mobileNumber == "0501112233" }
        // The user types once the screen has focused its code field (its focus request waits 300 ms).
        assertTrue(run.runUntil(10) { LoginSteps.fieldFocused(main.window.decorView) })
        // The fourth digit sends the code.
        OtpEventHandler(otp)(CodeChanged("1234"))
        val profiles = LoginSteps.profiles(main)
        run.runUntil(30) { profiles.active.id == "p-1" && run.viewWithText(main.window.decorView, "New movies") != null }
        assertNotNull(run.viewWithText(main.window.decorView, "New movies"))
        assertEquals("p-1", profiles.active.id)
        assertEquals("test", run.server.loginOfSession(profiles.active.sessionId))
        run.shot(main, "PhoneLoginTest")
    }

    /** The texts the Compose screens under [view] show (their semantics' text). */
    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
