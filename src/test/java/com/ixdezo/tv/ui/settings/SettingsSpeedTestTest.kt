package com.ixdezo.tv.ui.settings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.tv.reconnect.SpeedTestResultFragment
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.profile.PurchaseSteps
import com.ixdezo.tv.ui.settings.speed_test.SpeedTestDialog
import com.kyivstar.tv.nonmarket.R
import java.io.File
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
 * The speed test: from the side menu's Settings, the Speed test card (DPAD, OK) opens its dialog; its start
 * button (focused, OK) downloads, for the test's time, the file that Remote Config names (`speed_test_url`, a file of
 * 1 MB that the stand-in generates, as `AppRun` serves it) and shows the speed it measured with its rating.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class SettingsSpeedTestTest {
    private val run = AppRun()

    @After
    fun tearDown() {
        run.stop()
    }

    @Test
    fun downloadShowsTheSpeed() {
        val main = run.startHome()
        // Android tells the app's network callbacks that the network is up.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        SettingsSteps.openSettings(run, main)
        SettingsSteps.openCard(run, "Speed test")
        // The dialog's start button takes focus (the first DPAD key where the host's touch mode kept it from the dialog's
        // own focus request); OK starts the test.
        assertTrue(run.runUntil(60) { run.fragment<SpeedTestDialog>(main)?.dialog?.isShowing == true })
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "the start button", 2) { run.focused()?.id == R.id.startSpeedTest }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The test downloads for 15 seconds, then the dialog shows its result.
        assertTrue(run.runUntil(60) { run.fragment<SpeedTestResultFragment>(main)?.view != null })
        val result = run.fragment<SpeedTestResultFragment>(main)!!.requireView()
        val speed = result.findViewById<TextView>(R.id.speedTestResultSpeed).text.toString()
        assertTrue("a measured speed: $speed", speed.toInt() > 0)
        assertEquals(main.getString(R.string.speed_test_result_excellent), result.findViewById<TextView>(R.id.speedTestResultStatus).text.toString())
        val dialog = run.fragment<SpeedTestDialog>(main)!!.requireDialog().window!!.decorView
        run.runUntil(2) { false }
        shotOf(dialog, "SettingsSpeedTestTest")
    }

    /** The dialog's window as `<shots>/<name>.png` when `-Dshots=DIR` is given (the dialog is a window of its own). */
    private fun shotOf(view: View, name: String) {
        val dir = System.getProperty("shots") ?: return
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(dir).mkdirs()
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
