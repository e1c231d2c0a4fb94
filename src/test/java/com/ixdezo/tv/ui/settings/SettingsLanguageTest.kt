package com.ixdezo.tv.ui.settings

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.details.DetailsSteps
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.ixdezo.tv.ui.profile.PurchaseSteps
import com.ixdezo.tv.ui.settings.language.LanguageFragment
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.common.restart.RestartReason
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Settings from the home's side menu (DPAD, OK): a new user's app speaks the app's default language, Ukrainian
 * (uk-UA); the Мова card (DPAD, OK) opens the language list; English chosen and applied there (DPAD, OK) restarts the
 * app, which then shows its texts in English and names that locale to the server; its new home opens with
 * the side menu, and DPAD left from the grid's first card opens the menu again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class SettingsLanguageTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun englishSwitchesTheTexts() {
        val main = run.startHome()
        SettingsSteps.openSettings(run, main)
        assertTrue(run.runUntil(60) { run.viewWithText(main.window.decorView, "Мова") != null })
        val ukrainian = run.texts(main.window.decorView)
        assertTrue(ukrainian.toString(), "Загальні" in ukrainian)
        assertEquals("uk_UA", run.server.locale("anonymous"))
        SettingsSteps.openCard(run, "Мова")
        assertTrue(run.runUntil(60) { run.fragment<LanguageFragment>(main)?.view?.let { run.viewWithText(it, "English") } != null })
        val languages = run.fragment<LanguageFragment>(main)!!.requireView()
        // Applying the language that is already shown changes nothing: the button stays off.
        select("Українська")
        run.runUntil(1) { false }
        assertTrue(!run.viewWithText(languages, "Застосувати")!!.isEnabled)
        select("English")
        assertTrue(run.runUntil(60) { run.viewWithText(languages, "Застосувати")!!.isEnabled })
        // The options read white on the screen's dark ground, the focused one on blue.
        assertEquals(main.getColor(R.color.app_background_color), ((languages.parent.parent as View).background as ColorDrawable).color)
        assertEquals(main.getColor(R.color.white), (run.focused() as TextView).currentTextColor)
        assertEquals(main.getColor(R.color.primary300), (run.focused()!!.background.current as GradientDrawable).color!!.defaultColor)
        // The app restarts itself (the tests' host keeps its process): it finishes its activity, which Android ends,
        // and starts its splash, whose intent names the reason.
        select("Застосувати")
        var restart: android.content.Intent? = null
        run.runUntil(60) { restart = shadowOf(main).nextStartedActivity; restart != null }
        assertEquals(RestartReason.LANGUAGE_CHANGED.name, restart?.getStringExtra("Restart.Reason"))
        // The splash starts over the activity, which pauses and stops; Android ends it (the task's clear) once the new home
        // shows. The host keeps its process, and with it the home's navigator that the old home held.
        val old = run.home!!
        old.pause().stop()
        val again = run.startHome(restart!!)
        main.finish()
        old.destroy()
        // The new home opens with its side menu; DPAD right from Movies leaves it for the grid, DPAD left from the first card
        // brings it back.
        val shown = { run.fragment<SideMenuDialog>(again)?.dialog?.isShowing == true }
        assertTrue("the new home's side menu", run.runUntil(30) { shown() })
        DetailsSteps.leaveMenu(run, again)
        val grid = run.fragment<HomeGridFragment>(again)!!.requireView()
        assertTrue(run.runUntil(20) { grid.findFocus() != null || run.press(KeyEvent.KEYCODE_DPAD_RIGHT).let { false } })
        assertTrue(run.runUntil(20) { run.focused()?.let { run.texts(it) } == listOf("", "First Light") || run.press(KeyEvent.KEYCODE_DPAD_LEFT).let { false } })
        run.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue("the side menu again", run.runUntil(20) { shown() })
        SettingsSteps.openSettings(run, again)
        assertTrue(run.runUntil(60) { run.viewWithText(again.window.decorView, "Language") != null })
        val english = run.texts(again.window.decorView)
        assertTrue(english.toString(), "General" in english && english.none { cyrillic.containsMatchIn(it) })
        assertEquals("en_US", run.server.locale("anonymous"))
        run.shot(again, "SettingsLanguageTest")
    }

    /**
     * DPAD down (or up, where it stands above the focused view) to the view showing [text], and OK. While the screen
     * opens nothing has focus (the host opens its windows in touch mode): the first DPAD key gives it its default focus.
     */
    private fun select(text: String) {
        val on = { (run.focused() as? TextView)?.text?.toString() == text }
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_DOWN, "the languages' focus", 2) { run.focused() != null }
        val up = y(run.viewWithText(run.top(), text)!!) < y(run.focused()!!)
        PurchaseSteps.pressUntil(run, if (up) KeyEvent.KEYCODE_DPAD_UP else KeyEvent.KEYCODE_DPAD_DOWN, "$text focused", 6, on)
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    private val cyrillic = Regex("\\p{IsCyrillic}")

    private fun y(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
}
