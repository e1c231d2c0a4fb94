package com.ixdezo.tv.ui.details

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsGridFragment
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.kyivstar.tv.nonmarket.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/**
 * The details' steps a user takes with the remote: a grid's card to its details, along the info panel's buttons, down to
 * the related titles' row.
 */
object DetailsSteps {

    /** The shown details screen on top that shows [name]. */
    fun details(run: AppRun, main: Activity, name: String): AssetDetailsGridFragment? =
        run.fragments(main).filterIsInstance<AssetDetailsGridFragment>()
            .lastOrNull { it.view?.let { v -> run.texts(v).contains(name) } == true }

    /** Waits until the details showing [name] have loaded and focused their play button. */
    fun awaitDetails(run: AppRun, main: Activity, name: String): AssetDetailsGridFragment {
        assertTrue("$name's details, play button focused", run.runUntil(60) {
            details(run, main, name) != null && run.focused()?.id == R.id.btnPlay
        })
        return details(run, main, name)!!
    }

    /**
     * DPAD right (from the home's side menu, or with nothing focused) into the shown grid, DPAD down [rowsDown] rows, along
     * the row until the grid's card of [id] has focus, then OK: its details open with their play button focused.
     */
    fun openCard(run: AppRun, main: Activity, id: String, name: String, rowsDown: Int = 0): AssetDetailsGridFragment {
        val card = { run.fragments(main).filterIsInstance<HomeGridFragment>().lastOrNull()?.view?.let { run.card(it, id) } }
        assertTrue("card of $id", run.runUntil(30) { card() != null })
        leaveMenu(run, main)
        if (rowsDown > 0) {
            assertTrue("a card focused", run.runUntil(20) { run.focused() != null || run.press(KeyEvent.KEYCODE_DPAD_RIGHT).let { false } })
            repeat(rowsDown) { run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        }
        focusCard(run, id, card)
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        return awaitDetails(run, main, name)
    }

    /**
     * DPAD down from the details' focused button to their related titles' row, along it to the card of [id], which shows
     * its title [name] under its loaded poster, OK: that title's details open with their play button focused.
     */
    fun openRelated(run: AppRun, main: Activity, from: AssetDetailsGridFragment, id: String, name: String): AssetDetailsGridFragment {
        val card = { from.view?.let { run.card(it, id) } }
        assertTrue("related card of $id", run.runUntil(30) { card() != null })
        run.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("the related row focused", card()?.parent, run.focused()?.parent)
        focusCard(run, id, card)
        assertTrue("$id's card shows its title", run.runUntil(30) { run.texts(card()!!).contains(name) })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        return awaitDetails(run, main, name)
    }

    /** DPAD right along the focused row (back left where focus landed past it, as beside the wide menu) to [card]. */
    fun focusCard(run: AppRun, id: String, card: () -> View?) {
        repeat(8) {
            val focused = run.focused()
            val target = card()!!
            if (focused != target) {
                val past = focused != null && focused.parent == target.parent && focused.x > target.x
                run.press(if (past) KeyEvent.KEYCODE_DPAD_LEFT else KeyEvent.KEYCODE_DPAD_RIGHT)
            }
        }
        assertEquals("card of $id focused", card(), run.focused())
    }

    /**
     * The side menu that shows over the home (after a login too): DPAD down its entries to Movies, whose DPAD right
     * closes it and focuses a card of the grid.
     */
    fun leaveMenu(run: AppRun, main: Activity) {
        if (run.fragment<SideMenuDialog>(main)?.dialog?.isShowing != true) return
        repeat(10) { if (run.focused()?.let { run.texts(it) }?.contains("Movies") != true) run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue("the side menu closed", run.runUntil(30) { run.fragment<SideMenuDialog>(main)?.dialog?.isShowing != true })
    }

    /** DPAD right from the focused play button along the panel's row to the button [id]: [presses] keys. */
    fun toButton(run: AppRun, id: Int, presses: Int) {
        repeat(presses) { run.press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals("focused: ${run.focused()}", id, run.focused()?.id)
    }
}
