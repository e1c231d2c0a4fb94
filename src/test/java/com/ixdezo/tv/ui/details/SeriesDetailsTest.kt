package com.ixdezo.tv.ui.details

import android.content.Context
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CastAndCrewAdapter
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.HostedApp
import com.ixdezo.tv.ui.crew.CastAndCrewGridFragment
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.ixdezo.tv.ui.profile.PurchaseSteps
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CastAndCrewGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A series' details: the Series area's card of s-1 (reached through the home's menu) opens its details, which show its
 * seasons and the episodes of its first season (`api/v1/gallery/tvgroup/s-1?seasonNumber=1`), a focused season tab
 * its own episodes, and its cast and crew's
 * row with the stand-in's people's cards, reached by DPAD down from the play button; OK on an episode starts the VOD
 * player; a person opens their cast-and-crew screen (`CastAndCrewGridFragment`), which
 * shows the person's filmography (`api/v1/gallery/related/crew/{id}`): s-1's card.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class SeriesDetailsTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    private fun seriesGrid(main: android.app.Activity) = run.fragments(main).filterIsInstance<HomeGridFragment>()
        .firstOrNull { grid -> grid.arguments?.let { BundleCompat.getParcelable(it, "contentArea", ContentArea::class.java) }?.areaId == "SERIES" }

    /** The people of the shown cast-and-crew row under [view]. */
    private fun people(view: View): List<CastAndCrewGridPreview> {
        if (!view.isShown) return emptyList()
        if (view is RecyclerView && view.adapter is CastAndCrewAdapter) {
            return (view.adapter as CastAndCrewAdapter).currentList.filterIsInstance<CastAndCrewGridPreview>()
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { people(group.getChildAt(it)) } }.orEmpty()
    }

    /** The shown list of the cast-and-crew row under [view]. */
    private fun castList(view: View): RecyclerView? {
        if (!view.isShown) return null
        if (view is RecyclerView && view.adapter is CastAndCrewAdapter) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { castList(group.getChildAt(it)) } }
    }

    /** The texts of the focused view. */
    private fun focusedTexts(): List<String> = run.focused()?.let { run.texts(it) }.orEmpty()

    @Test
    fun seriesDetailsShowSeasonsEpisodesAndCast() {
        val main = run.startHome()
        // The device reports its network, which the cast-and-crew screen checks before it loads.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // The home's side menu: DPAD down its entries to Series, OK opens the Series area.
        assertTrue("side menu shown", run.runUntil(20) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true })
        val root = run.fragment<SideMenuDialog>(main)!!.dialog!!.window!!.decorView
        assertTrue(run.runUntil(10) { run.texts(root).containsAll(listOf("Movies", "Series")) })
        repeat(10) { if (run.focused()?.let { run.texts(it) } != listOf("Series")) run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(listOf("Series"), run.focused()?.let { run.texts(it) })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("Series area loaded", run.runUntil(30) { seriesGrid(main)?.viewModel?.gridState?.value?.state == GridState.State.CONTENT })
        // DPAD right to its card of s-1, OK: the series' details, their play button focused.
        val series = DetailsSteps.openCard(run, main, "s-1", "Quiet Town")
        // Its seasons, and the episodes of the first season only.
        val seasons = listOf(main.getString(R.string.details_season, "1"), main.getString(R.string.details_season, "2"))
        val shown = run.runUntil(30) {
            run.texts(series.requireView()).let { it.containsAll(seasons) && it.containsAll(listOf("Arrival", "Neighbours")) }
        }
        assertTrue("seasons and episodes: " + run.texts(series.requireView()), shown)
        // The year slot of its info shows its release year.
        assertTrue(run.texts(series.requireView()).any { it.contains("Drama • 2020") })
        assertFalse(run.texts(series.requireView()).contains("Winter"))
        // Its cast and crew's row: the stand-in's people of s-1, directors first.
        assertTrue("cast and crew", run.runUntil(20) { people(series.requireView()).isNotEmpty() })
        assertTrue(run.texts(series.requireView()).contains(main.getString(R.string.cast_and_crew)))
        val people = people(series.requireView()).map { it.crew }
        assertEquals(listOf("Olena Brook", "Ivan Hale", "Maria Stone"), people.map { it.name })
        // The row's list draws the people's cards.
        assertTrue("people's cards", run.runUntil(10) { (castList(series.requireView())?.childCount ?: 0) > 0 })
        run.shot(main, "SeriesDetailsTest")
        // DPAD down from the play button to the seasons' row, down again to the episodes' row, down again to the people.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("a season focused: " + focusedTexts(), focusedTexts().any { it in seasons })
        // DPAD right to "Season 2": its episodes ("Winter") take the row once the selection's debounce has run (the clock
        // moves); DPAD left back to "Season 1" brings its own back.
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(listOf(seasons[1]), focusedTexts())
        assertTrue("season 2's episodes", PurchaseSteps.waitFor(run, 20) { run.texts(series.requireView()).let { "Winter" in it && "Arrival" !in it } })
        run.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue("season 1's episodes", PurchaseSteps.waitFor(run, 20) { run.texts(series.requireView()).let { "Arrival" in it && "Winter" !in it } })
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("an episode focused: " + focusedTexts(), focusedTexts().any { it in listOf("Arrival", "Neighbours") })
        // OK on the free episode starts the VOD player.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("player started", run.runUntil(20) { shadowOf(main).peekNextStartedActivity() != null })
        assertEquals(VodPlaybackActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("a person focused", castList(series.requireView()), run.focused()?.parent)
        val actor = people[castList(series.requireView())!!.getChildAdapterPosition(run.focused()!!)]
        // OK on the person opens their cast-and-crew screen, with the person's filmography: s-1.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val crew = { run.fragment<CastAndCrewGridFragment>(main)?.view }
        val filmography = listOf(actor.name, "Quiet Town")
        assertTrue("filmography shown", run.runUntil(30) { crew()?.let { run.texts(it).containsAll(filmography) } == true })
        run.shot(main, "SeriesDetailsTest-crew")
        // DPAD down to s-1's card, left opens the side menu over the screen, Back closes it: the card focused again.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("the filmography's card focused: " + focusedTexts(), "Quiet Town" in focusedTexts())
        run.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue("side menu over the person", run.runUntil(10) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing == true })
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("the card focused again: " + focusedTexts(), run.runUntil(10) { "Quiet Town" in focusedTexts() })
        // DPAD up keeps the focus on the screen, the screen still drawn; Back goes back to the details, drawn.
        run.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue("focus on the person's screen", crew()?.findFocus()?.isShown == true)
        assertTrue("the person's screen drawn: " + crew()?.let { run.texts(it) }, crew()?.let { run.texts(it).contains("Quiet Town") } == true)
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("the details drawn", run.runUntil(10) { series.view?.let { run.texts(it).contains("Arrival") } == true })
    }
}
