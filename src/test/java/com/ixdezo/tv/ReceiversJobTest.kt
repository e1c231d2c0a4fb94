package com.ixdezo.tv

import android.content.Intent
import android.os.Looper
import com.ixdezo.tv.service.ScreenOnOffReceiver
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The broadcasts Android sends the started app. The manifest's LocaleChangeReceiver posts a changed system
 * locale through the app's session, which the stand-in keeps; the ScreenOnOffReceiver that MainActivity registers
 * takes screen off and on while the home stays.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class ReceiversJobTest {
    private val run = AppRun()
    private val before = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(before)
        run.stop()
    }

    @Test
    fun localeChangeAndScreenOffOnReachTheStartedApp() {
        val main = run.startHome()
        val app = RuntimeEnvironment.getApplication()

        // The user picks Russian in the system settings; Android tells the app's manifest receiver.
        Locale.setDefault(Locale("ru", "UA"))
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        assertTrue(run.runUntil(20) { run.server.locale("anonymous") == "ru_RU" })

        // The screen goes off and on: MainActivity's receiver gets both, and the home stays as it was.
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is ScreenOnOffReceiver })
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(run.fragment<HomeGridFragment>(main)?.isResumed == true)
        run.shot(main, "ReceiversJobTest")
    }
}
