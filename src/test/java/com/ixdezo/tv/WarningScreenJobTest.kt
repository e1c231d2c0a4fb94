package com.ixdezo.tv

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import app.warning.WarningDialogFragment
import com.ixdezo.tv.ui.warning.WarningActivity
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The warning screen as Android starts it from the manifest's WarningActivity, after the app has started: it
 * shows WarningDialogFragment with the intent's title and text in the stored locale (the app's default, uk-UA), and
 * its one button closes the screen as cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class WarningScreenJobTest {
    private val run = AppRun()
    private val before = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(before)
        run.stop()
    }

    @Test
    fun warningShowsItsTextAndItsButtonClosesIt() {
        run.startHome()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, WarningActivity::class.java)
            .putExtra("warning_title", "No signal").putExtra("warning_description", "Check the cable")
        // Android resolves the intent through the manifest's activity entry.
        assertEquals(WarningActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val warning = Robolectric.buildActivity(WarningActivity::class.java, intent).setup().get()
        assertTrue(run.runUntil(10) { run.fragment<WarningDialogFragment>(warning)?.isResumed == true })

        assertEquals(Locale.forLanguageTag("uk-UA"), warning.resources.configuration.locales[0])
        val texts = run.texts(warning.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("No signal", "Check the cable", "OK")))

        // The screen stays until its button is pressed: the remote's OK on the focused button closes it as cancelled.
        assertFalse(warning.isFinishing)
        run.shot(warning, "WarningScreenJobTest")
        assertTrue("OK focused", run.runUntil(10) {
            run.focused()?.let { run.texts(it) }?.contains("OK") == true || run.press(KeyEvent.KEYCODE_DPAD_DOWN).let { false }
        })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(run.runUntil(10) { warning.isFinishing })
        assertEquals(Activity.RESULT_CANCELED, shadowOf(warning).resultCode)
    }
}
