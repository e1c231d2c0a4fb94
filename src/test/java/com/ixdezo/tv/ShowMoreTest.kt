package com.ixdezo.tv

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GalleryAssetBinding
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.ixdezo.tv.ui.main.showmore.ShowMoreAssetsFragment
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.FilterRowBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import viewholder2.CalveVioViewHolder

/**
 * Show more: DPAD from the side menu's Movies entry right along the home's row of ten, card by card, to the "all" tile that ends it,
 * and OK on the tile open the group's full list (ShowMoreAssetsFragment), which draws the group's items as one grid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class ShowMoreTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    private fun lists(view: View): List<RecyclerView> = when {
        !view.isShown -> emptyList()
        view is RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun allTileOpensTheGroupsFullList() {
        val main = run.startHome()
        val grid = run.fragment<HomeGridFragment>(main)!!
        val row = lists(grid.requireView()).first { it.adapter?.itemCount == 11 }
        // DPAD down the side menu to Movies and DPAD right into the grid's first row, then on along "New movies" card by
        // card to the "all" tile at its end, drawn by its binder; OK on it opens show more.
        assertTrue("Movies entry focused", run.runUntil(20) { run.focused()?.let { run.texts(it) } == listOf("Movies") || run.press(KeyEvent.KEYCODE_DPAD_DOWN).let { false } })
        assertTrue("a card focused", run.runUntil(20) { row.focusedChild != null || run.press(KeyEvent.KEYCODE_DPAD_RIGHT).let { false } })
        val first = row.getChildAdapterPosition(row.focusedChild!!)
        for (position in first + 1..10) {
            run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
            assertEquals(position, row.focusedChild?.let { row.getChildAdapterPosition(it) })
        }
        val tile = (row.findViewHolderForAdapterPosition(10) as CalveVioViewHolder).binding as GalleryAssetBinding
        assertEquals(View.VISIBLE, tile.allView.container.visibility)
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("show more loaded", run.runUntil(30) {
            run.fragment<ShowMoreAssetsFragment>(main)?.viewModel?.gridState?.value?.state == GridState.State.CONTENT
        })
        val more = run.fragment<ShowMoreAssetsFragment>(main)!!
        val rows = more.viewModel.gridState.value.rows
        val items = rows.filterIsInstance<GridBaseRowPreview.FilterRowPreview<*>>().single().items()
            .filterIsInstance<FilterRowBasePreview>().single().listAssets
        assertEquals(listOf("m-1", "m-2", "m-4", "m-5", "m-6", "m-7", "m-8", "m-9", "m-10", "m-11"), items.map { (it as CalveVioPreview).id })
        // The screen draws them: the cards of the group's movies, with their titles once their posters are there.
        assertTrue("cards drawn", run.runUntil(30) { run.texts(more.requireView()).containsAll(listOf("First Light", "Blue Hour")) })
        run.shot(main, "ShowMoreTest")
    }
}
