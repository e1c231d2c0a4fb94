package com.ixdezo.tv.ui.search

import android.view.View
import android.widget.EditText
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.kyivstar.tv.nonmarket.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Search (J9) from the home: the side menu's Search entry opens the search screen; a typed query shows the stand-in's
 * matches, a query without a match shows the app's empty result, and an empty query the history.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class SearchTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun searchFromTheMenu() {
        val main = run.startHome()
        val grid = run.fragment<HomeGridFragment>(main)!!
        // Focus leaving the grid to the left opens the side menu (the navigator shows it again after a few presses).
        var menu: View? = null
        run.runUntil(20) {
            menu = run.fragment<SideMenuDialog>(main)?.view
            if (menu == null) grid.openMenu()
            menu != null
        }
        var entry: View? = null
        assertTrue("the side menu lists Search", run.runUntil(10) { entry = menu?.let { run.viewWithText(it, "Search") }; entry != null })
        (entry!!.parent as View).performClick()

        var search: SearchFragment? = null
        assertTrue("Search opens the search screen", run.runUntil(20) { search = run.fragment<SearchFragment>(main)?.takeIf { it.view != null }; search != null })
        val field = search!!.requireView().findViewById<EditText>(R.id.searchEditText)

        field.setText("river")
        assertTrue("river finds River Run", run.runUntil(20) { "River Run" in run.texts(search!!.requireView()) })

        field.setText("xyzzy")
        val empty = main.getString(R.string.search_suggestion_hint_title)
        assertTrue("no match shows the empty result", run.runUntil(20) { empty in run.texts(search!!.requireView()) })
        assertTrue("River Run" !in run.texts(search!!.requireView()))

        // An empty query goes back to the history, under its title.
        field.setText("")
        val history = main.getString(R.string.search_history_title)
        assertTrue("an empty query shows the history", run.runUntil(20) { history in run.texts(search!!.requireView()) })
        run.shot(main, "SearchTest")
    }
}
