package com.ixdezo.tv

import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import app.binding.GalleryAssetBinding
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ContentGroupAllBasePreview
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J3: the home's rows as their binders draw them. The Movies area's VOD rows show each card at the grid's movie size
 * with the poster the stand-in's image server gives (loaded by the app's image loader) and the title the card's binder
 * sets once the poster is there; the row of ten ("New movies") ends with the "all" tile. DPAD down from the first row
 * moves to the Premium row's card.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class HomeRowsTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** The title of the focused card. */
    private fun focusedTitle() = run.focused()?.let { run.texts(it) }?.lastOrNull()

    @Test
    fun moviesRowsDrawTheirCardsAndTheAllTile() {
        val main = run.startHome()
        val grid = run.fragment<HomeGridFragment>(main)!!
        // The posters load from the stand-in; a card with its poster shows its title.
        assertTrue("cards with their titles", run.runUntil(30) {
            run.texts(grid.requireView()).containsAll(listOf("First Light", "River Run", "Gold Coast"))
        })
        val first = run.viewWithText(grid.requireView(), "First Light")!!.parent as View
        val poster = GalleryAssetBinding.bind(first).preview
        assertTrue("the poster is the loaded image", poster.drawable is BitmapDrawable)
        assertEquals(main.resources.getDimensionPixelSize(R.dimen.grid_movie_width), poster.width)
        assertEquals(main.resources.getDimensionPixelSize(R.dimen.grid_movie_height), poster.height)
        // The row of ten ends with the group's "all" tile (ShowMoreTest moves to it).
        val rows = grid.viewModel.gridState.value.rows.filterIsInstance<GridBaseRowPreview.ContentGroupRowPreview<*>>()
        val newMovies = rows.first { it.rowId == "cg-new" }.items().filterIsInstance<ContentGroupContractPreview>().first().items
        assertEquals(11, newMovies.size)
        assertTrue(newMovies.last() is ContentGroupAllBasePreview.ContentGroupVodAllPreview)
        // DPAD down the side menu to Movies, DPAD right into the first row; DPAD down moves to the Premium row's card.
        assertTrue("Movies entry focused", run.runUntil(20) { run.focused()?.let { run.texts(it) } == listOf("Movies") || run.press(KeyEvent.KEYCODE_DPAD_DOWN).let { false } })
        assertTrue("a card focused", run.runUntil(20) { grid.requireView().findFocus() != null || run.press(KeyEvent.KEYCODE_DPAD_RIGHT).let { false } })
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("Gold Coast", focusedTitle())
        run.shot(main, "HomeRowsTest")
    }
}
