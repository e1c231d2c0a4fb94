package com.ixdezo.tv

import android.graphics.Rect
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The home's rows as their binders draw them. The Movies area's VOD rows show each card at the grid's movie size
 * with the poster the stand-in's image server gives (loaded by the app's image loader) and the title the card's binder
 * sets once the poster is there; the row of ten ("New movies") ends with the "all" tile. The focused card shows in its
 * row's focus frame; DPAD down from the first row moves to the Premium row's card, and the frame with it.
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

    /** A view's bounds on the screen. */
    private fun bounds(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }
        .let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** Checks that the focus frame of [card]'s row (item_content_group_vod_vertical) shows with the card's bounds; returns it. */
    private fun assertFramed(card: View): View {
        val frame = (card.parent.parent as View).findViewById<View>(R.id.focusFrame)
        run.runUntil(10) { frame.isShown && bounds(frame) == bounds(card) }
        assertTrue("the row's focus frame shows", frame.isShown)
        assertEquals("the focus frame's bounds", bounds(card), bounds(frame))
        return frame
    }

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
        // The row's focus frame shows around the focused card, and moves with the focus along the row and to the next
        // row; the row left hides its frame.
        assertFramed(run.focused()!!)
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        val firstRowFrame = assertFramed(run.focused()!!)
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("Gold Coast", focusedTitle())
        assertFramed(run.focused()!!)
        assertFalse("the first row's frame hidden", firstRowFrame.isShown)
        run.shot(main, "HomeRowsTest")
    }
}
