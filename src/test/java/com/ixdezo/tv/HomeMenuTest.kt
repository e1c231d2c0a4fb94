package com.ixdezo.tv

import android.view.KeyEvent
import android.view.View
import androidx.core.os.BundleCompat
import androidx.test.platform.app.InstrumentationRegistry
import com.ixdezo.android.domain.model.content.ContentArea
import app.hilt.home.HostActivity
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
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
 * The home opens with its side menu listing the stand-in's areas; DPAD right leaves the menu for the grid and DPAD
 * left from the grid's first card brings it back with the current area's entry focused; moving down the menu to Series
 * and pressing OK opens the Series area, whose grid draws the rows of its content groups.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class HomeMenuTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** The menu entry (the focusable item view) that shows [text]. */
    private fun entry(root: View, text: String): View? {
        var view: View? = run.viewWithText(root, text)
        while (view != null && !view.isFocusable) view = view.parent as? View
        return view
    }

    /** Whether the side menu shows with one of its entries focused. */
    private fun menuFocused(main: android.app.Activity) =
        run.fragment<SideMenuDialog>(main)?.dialog?.takeIf { it.isShowing }?.window?.decorView?.findFocus() != null

    private fun areaOf(grid: HomeGridFragment?) =
        grid?.arguments?.let { BundleCompat.getParcelable(it, "contentArea", ContentArea::class.java) }?.areaId

    @Test
    fun menuOpensTheSeriesArea() {
        val main = run.startHome()
        // The home opens its side menu with the catalogue's areas.
        assertTrue("side menu shown", run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true })
        val menu = run.fragment<SideMenuDialog>(main)!!
        val root = menu.dialog!!.window!!.decorView
        run.runUntil(10) { run.texts(root).containsAll(listOf("Movies", "Series", "TV")) }
        val movies = entry(root, "Movies")
        assertNotNull("Movies entry", movies)
        // Nothing has focus when the home opens: the first DPAD down focuses the menu, further ones move down to Movies.
        repeat(10) { if (run.focused() != movies) run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(movies, run.focused())
        // DPAD up from Movies, the first of the areas' list, reaches the entry above the list (Search); down comes back.
        run.press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(entry(root, "Search"), run.focused())
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(movies, run.focused())
        // DPAD right closes the menu and moves into the grid's first row; DPAD left along it to its first card, and from
        // there brings the menu back (its first press shows it, the next focuses its entry).
        val grid = run.fragment<HomeGridFragment>(main)!!.requireView()
        assertTrue("grid focused", run.runUntil(20) { grid.findFocus() != null || run.press(KeyEvent.KEYCODE_DPAD_RIGHT).let { false } })
        assertTrue("first card focused", run.runUntil(20) {
            run.focused()?.let { run.texts(it) } == listOf("", "First Light") || run.press(KeyEvent.KEYCODE_DPAD_LEFT).let { false }
        })
        // A TV's remote keeps the device out of touch mode (the host's windows otherwise open in it): the menu opened from
        // the content opens with the current area's entry (Movies) focused.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        assertTrue("menu back", run.runUntil(20) { menuFocused(main) || run.press(KeyEvent.KEYCODE_DPAD_LEFT).let { false } })
        val back = run.fragment<SideMenuDialog>(main)!!.dialog!!.window!!.decorView
        assertTrue("Movies focused: ${run.focused()}", run.runUntil(10) { back.findFocus() == entry(back, "Movies") })
        // DPAD down moves along the entries to Series; OK opens it.
        repeat(10) { if (run.focused() != entry(back, "Series")) run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(entry(back, "Series"), back.findFocus())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("Series area loaded", run.runUntil(30) {
            val grid = run.fragments(main).filterIsInstance<HomeGridFragment>().firstOrNull { areaOf(it) == "SERIES" }
            grid?.viewModel?.gridState?.value?.state == GridState.State.CONTENT
        })
        val series = run.fragments(main).filterIsInstance<HomeGridFragment>().first { areaOf(it) == "SERIES" }
        val rows = series.viewModel.gridState.value.rows.filterIsInstance<GridBaseRowPreview.ContentGroupRowPreview<*>>()
        assertEquals(listOf("cg-series"), rows.map { it.rowId })
        run.runUntil(10) { run.texts(series.requireView()).contains("Series") }
        run.shot(main, "HomeMenuTest")
    }

    @Test
    fun backOnTheHomeAsksBeforeLeaving() {
        val main = run.startHome()
        assertTrue("side menu shown", run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true })
        // Back on the home's menu opens the exit dialog.
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("exit dialog shown", run.runUntil(20) { run.fragment<HostActivity>(main)?.dialog?.isShowing == true })
        // Back on the exit dialog cancels it: the app stays open and the home shows its menu again.
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("exit dialog closed", run.runUntil(20) { run.fragment<HostActivity>(main)?.dialog?.isShowing != true })
        assertTrue("menu shown again", run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true })
        assertTrue(!main.isFinishing)
    }
}

