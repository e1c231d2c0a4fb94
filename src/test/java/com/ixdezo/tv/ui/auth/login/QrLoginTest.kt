package com.ixdezo.tv.ui.auth.login

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginFragment
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginViewModel
import com.ixdezo.tv.ui.auth.login.utils.ChooseAuthType
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Log in with a QR code from the home by the remote: with QR login on, as Remote Config publishes it, the login choice's
 * third button (DPAD down twice, OK) asks the QR-login API for a code and opens the QR screen, which shows the code and its
 * QR image; the test's confirmQr stands for the phone that scans it, and the screen's polling logs in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class QrLoginTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun qrCodeLogIn() {
        val main = run.startHome()
        val root = main.window.decorView
        LoginSteps.chooseLogin(run, main, ChooseAuthType.QR_CODE)
        run.runUntil(20) { run.fragment<QrCodeLoginFragment>(main)?.view != null }
        val qr = ViewModelProvider(run.fragment<QrCodeLoginFragment>(main)!!)[QrCodeLoginViewModel::class.java]
        run.runUntil(10) { qr.uiStateFlow.value.code.isNotEmpty() && qr.uiStateFlow.value.qrCodeBitmap != null }
        val code = qr.uiStateFlow.value.code
        // The stand-in's code, on the screen beside its QR image, with its link for the phone.
        assertTrue(qr.uiStateFlow.value.link.endsWith("/qr/$code"))
        assertTrue(run.runUntil(10) { code in LoginSteps.composeTexts(root) && LoginSteps.imageShown(root, "QR code Image") })
        run.server.confirmQr(code, "test")
        val profiles = LoginSteps.profiles(main)
        // The screen asks the stand-in every second after its first three: the app's clock goes on while the test waits.
        run.runUntil(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            profiles.active.id == "p-1" && run.viewWithText(root, "New movies") != null
        }
        assertNotNull(run.viewWithText(root, "New movies"))
        assertEquals("p-1", profiles.active.id)
        assertEquals("test", run.server.loginOfSession(profiles.active.sessionId))
        run.shot(main, "QrLoginTest")
    }
}
