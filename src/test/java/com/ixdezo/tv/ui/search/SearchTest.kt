package com.ixdezo.tv.ui.search

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.crew.CastAndCrewGridFragment
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsGridFragment
import com.ixdezo.tv.ui.main.MainActivity
import com.kyivstar.tv.nonmarket.R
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
import org.robolectric.shadows.ShadowToast
import ui.card.MovieGalleryCardView
import java.time.Duration

/**
 * Search from the home with the remote: the side menu's Search entry opens the search screen, whose voice orb
 * (OK) says speech search is not available on this host; typed into its
 * field, a query without a match shows the app's empty result, `ivan` the person Ivan Hale under Cast and crew, and `river` the stand-in's River Run, whose card (past the
 * pinned menu, its poster and its title under it) opens its details; the next visit shows it in the history row.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class SearchTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** The focused view's texts (the view and its children). */
    private fun focusedTexts() = run.focused()?.let { run.texts(it) }.orEmpty()

    private fun x(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[0]

    /** From the unfocused home, DPAD down the side menu to its Search entry and OK; gives the search screen's view. */
    private fun openSearch(main: MainActivity): View {
        repeat(10) { if ("Search" !in focusedTexts()) run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(listOf("Search"), focusedTexts())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        var search: View? = null
        assertTrue("Search opens the search screen", run.runUntil(30) { search = run.fragment<SearchFragment>(main)?.view; search?.isShown == true })
        return search!!
    }

    @Test
    fun searchFromTheMenu() {
        var main = run.startHome()
        // The device reports its network, which the cast-and-crew screen checks before it loads.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        var screen = openSearch(main)
        assertTrue("the voice orb is laid out", run.runUntil(10) { screen.findViewById<View>(R.id.searchSpeechOrb)?.let { it.isLaidOut && it.width > 0 } == true })
        // The first arrow focuses the voice orb, or, when the filters under them have loaded, a filter (then up goes
        // back to the field, and right from the field to the orb); OK on the orb: this host has no speech recognizer,
        // so the orb shows its message.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        if (run.runUntil(1) { screen.findViewById<View>(R.id.searchFilters).hasFocus() }) run.press(KeyEvent.KEYCODE_DPAD_UP)
        repeat(3) { if (run.focused() !is EditText && run.focused()?.id != R.id.searchSpeechOrb) run.press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        if (run.focused()?.id != R.id.searchSpeechOrb) run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(R.id.searchSpeechOrb, run.focused()?.id)
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val unavailable = main.getString(R.string.search_speach_not_available)
        assertTrue("the orb's message", run.runUntil(5) { ShadowToast.getTextOfLatestToast() == unavailable })
        // DPAD right goes on to the search field.
        repeat(3) { if (run.focused() !is EditText) run.press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(R.id.searchEditText, run.focused()?.id)

        run.type("xyzzy")
        val empty = main.getString(R.string.search_suggestion_hint_title)
        assertTrue("no match shows the empty result", run.runUntil(30) { empty in run.texts(screen) })

        // A person's name: the stand-in's prediction of type Crew, Ivan Hale, listed under Cast and crew; that tab (DPAD down
        // to the tabs, right, OK) shows him alone, his card focused below it.
        repeat(5) { run.press(KeyEvent.KEYCODE_DEL) }
        run.type("ivan")
        val crew = main.getString(R.string.search_cast_and_crew)
        val underCrew = { run.texts(screen).let { it.indexOf("Ivan Hale") > 0 && it[it.indexOf("Ivan Hale") - 1] == crew } }
        assertTrue("ivan finds Ivan Hale under Cast and crew", run.runUntil(30) { underCrew() })
        repeat(4) { if (focusedTexts() != listOf(crew)) run.press(if (run.focused() is EditText) KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(listOf(crew), focusedTexts())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The tab (the first view showing its name) marked as chosen, the results his card alone under its title.
        assertTrue("the tab shows him alone", run.runUntil(10) {
            (run.viewWithText(screen, crew)?.parent as? View)?.isSelected == true && run.texts(screen).takeLast(2) == listOf(crew, "Ivan Hale")
        })
        // The chosen tab keeps the focus: the row rebinds each tab to its own category.
        assertEquals(listOf(crew), focusedTexts())
        repeat(3) { if (focusedTexts() != listOf("Ivan Hale")) run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(listOf("Ivan Hale"), focusedTexts())
        // OK on him opens his cast-and-crew screen with his filmography, Quiet Town; Back returns to the results.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val person = { run.fragment<CastAndCrewGridFragment>(main)?.view }
        assertTrue("his filmography", run.runUntil(30) { person()?.let { run.texts(it).containsAll(listOf("Ivan Hale", "Quiet Town")) } == true })
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("back to the results", run.runUntil(10) {
            run.fragment<SearchFragment>(main)?.view?.also { screen = it }?.let { it.isShown && "Ivan Hale" in run.texts(it) } == true
        })
        repeat(3) { if (focusedTexts() != listOf("Ivan Hale")) run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(listOf("Ivan Hale"), focusedTexts())
        // Up to the tabs, left to the first (all categories) and OK; up to the field.
        val tabs = run.viewWithText(screen, crew)!!.parent.parent as android.view.ViewGroup
        run.press(KeyEvent.KEYCODE_DPAD_UP)
        repeat(3) { if (run.focused() != tabs.getChildAt(0)) run.press(KeyEvent.KEYCODE_DPAD_LEFT) }
        assertEquals(tabs.getChildAt(0), run.focused())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("all categories chosen", run.runUntil(10) { tabs.getChildAt(0).isSelected })
        repeat(3) { if (run.focused() !is EditText) run.press(KeyEvent.KEYCODE_DPAD_UP) }
        assertEquals(R.id.searchEditText, run.focused()?.id)
        repeat(4) { run.press(KeyEvent.KEYCODE_DEL) }
        run.type("river")
        assertTrue("river finds River Run", run.runUntil(30) { "River Run" in run.texts(screen) && empty !in run.texts(screen) })
        // The orb and the result's card stand past the pinned menu; the card shows its loaded poster at the grid's movie
        // width and its title under it.
        val card = generateSequence(run.viewWithText(screen, "River Run")) { it.parent as? View }
            .filterIsInstance<MovieGalleryCardView>().first()
        val pinned = main.resources.getDimensionPixelSize(R.dimen.menuPinnedWidth)
        assertTrue("orb and card past the pinned menu", x(screen.findViewById(R.id.searchSpeechOrb)) >= pinned && x(card) >= pinned)
        assertTrue("the poster loaded", run.runUntil(30) { card.imageView.drawable is BitmapDrawable })
        assertEquals(main.resources.getDimensionPixelSize(R.dimen.grid_movie_width), card.imageView.width)
        assertTrue("the title under the poster", card.title.top >= card.imageView.bottom && card.title.width == card.imageView.width)
        // DPAD down passes the category tabs to the result's card; OK opens River Run's (m-2) details.
        repeat(4) { if (focusedTexts() != listOf("River Run")) run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(listOf("River Run"), focusedTexts())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("River Run's details open", run.runUntil(30) {
            run.fragments(main).filterIsInstance<AssetDetailsGridFragment>().any { it.arguments?.getString("vod_id") == "m-2" }
        })

        // The next visit (the app started again): the search screen opens on the history row, which holds River Run.
        main = run.startHome()
        screen = openSearch(main)
        val history = main.getString(R.string.search_history_title)
        assertTrue("the history row holds River Run", run.runUntil(30) { run.texts(screen).let { history in it && "River Run" in it } })
        run.shot(main, "SearchTest")
    }

    /** Back leaves the search screen; work that the window's views posted before it still runs. */
    @Test
    fun leavingSearchKeepsTheWindowsPendingWork() {
        val main = run.startHome()
        openSearch(main)
        var ran = false
        main.window.decorView.postDelayed({ ran = true }, 1000)
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("Back leaves the search screen", run.runUntil(10) { run.fragment<SearchFragment>(main)?.view == null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("the window's pending work ran", ran)
    }

    /** `sho` finds the short films in one row; Back from the third one's details returns to its card, not the row's first. */
    @Test
    fun backFromDetailsReturnsToTheOpenedCard() {
        val main = run.startHome()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        val screen = openSearch(main)
        assertTrue("the voice orb is laid out", run.runUntil(10) { screen.findViewById<View>(R.id.searchSpeechOrb)?.let { it.isLaidOut && it.width > 0 } == true })
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        if (run.runUntil(1) { screen.findViewById<View>(R.id.searchFilters).hasFocus() }) run.press(KeyEvent.KEYCODE_DPAD_UP)
        repeat(3) { if (run.focused() !is EditText) run.press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(R.id.searchEditText, run.focused()?.id)
        run.type("sho")
        assertTrue("sho finds the short films", run.runUntil(30) { run.texts(screen).containsAll(listOf("First Light", "Paper Boats")) })
        repeat(4) { if (focusedTexts() != listOf("First Light")) run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(listOf("First Light"), focusedTexts())
        repeat(2) { run.press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(listOf("Paper Boats"), focusedTexts())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("Paper Boats' details open", run.runUntil(30) {
            run.fragments(main).filterIsInstance<AssetDetailsGridFragment>().any { it.arguments?.getString("vod_id") == "m-5" }
        })
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("back on Paper Boats' card", run.runUntil(10) { run.fragment<SearchFragment>(main)?.view?.isShown == true && focusedTexts() == listOf("Paper Boats") })
    }
}
