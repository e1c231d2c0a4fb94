package com.ixdezo.tv

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.View
import androidx.core.os.BundleCompat
import app.binding.ChannelItemBinding
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.tv.ui.auth.login.LoginSteps
import com.ixdezo.tv.ui.details.DetailsSteps
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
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

/**
 * The watch list in My: signed in through the login screen, the account puts m-2 on its watch list with the
 * details' button, whose second OK takes it off again; the side menu then lists My, whose grid shows the list as the
 * stand-in keeps it (m-11's card, not m-2's) in its watch-list row and the favourite channel lc-2 in its favourites row.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class MyAreaTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    private fun areaOf(grid: HomeGridFragment) =
        grid.arguments?.let { BundleCompat.getParcelable(it, "contentArea", ContentArea::class.java) }?.areaId

    /** The shown grid of the area [id]. */
    private fun grid(main: android.app.Activity, id: String): HomeGridFragment? =
        run.fragments(main).filterIsInstance<HomeGridFragment>().lastOrNull { areaOf(it) == id && it.view?.isShown == true }

    /** The menu entry (the focusable item view) that shows [text]. */
    private fun entry(root: View, text: String): View? {
        var view: View? = run.viewWithText(root, text)
        while (view != null && !view.isFocusable) view = view.parent as? View
        return view
    }

    @Test
    fun watchListShowsInMy() {
        val main = run.startHome()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        LoginSteps.logIn(run, main, "test", "secret")
        // From the side menu the login brings back, DPAD down to Movies and right along "New movies" to m-2's card, OK:
        // its details open with the play button focused; DPAD right to the watch-list button, whose OK adds m-2.
        DetailsSteps.openCard(run, main, "m-2", "River Run")
        repeat(5) { if (run.focused()?.id != R.id.btnFavorite) run.press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals("watch-list button focused", R.id.btnFavorite, run.focused()?.id)
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("m-2 on the watch list", run.runUntil(20) { "m-2" in run.server.watchlist("test") })
        // Its tip offers the removal, whose OK takes m-2 off the list again (api/v1/lists/watchlist/delete).
        val remove = main.getString(R.string.asset_details_remove_favorite_tips)
        assertTrue("the removal offered", run.runUntil(20) { remove in run.texts(main.window.decorView) })
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("m-2 off the watch list", run.runUntil(20) { "m-2" !in run.server.watchlist("test") })
        // Back to the grid, DPAD left out of it brings the side menu back, which lists My for the signed-in account.
        run.press(KeyEvent.KEYCODE_BACK)
        assertTrue("the grid again", run.runUntil(60) { DetailsSteps.details(run, main, "River Run") == null && grid(main, "MOVIES") != null })
        fun menu() = run.fragment<SideMenuDialog>(main)?.dialog?.takeIf { it.isShowing }?.window?.decorView
        assertTrue("side menu focused", run.runUntil(30) { menu()?.findFocus() != null || run.press(KeyEvent.KEYCODE_DPAD_LEFT).let { false } })
        val root = menu()!!
        // DPAD down along the entries to My, OK.
        repeat(10) { if (run.focused() != entry(root, "My")) run.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals("My focused", entry(root, "My"), run.focused())
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // My's grid: the watch-list row with m-11's card (m-2 is off the list again), the favourites row with lc-2's.
        assertTrue("m-11 in My's watch list", run.runUntil(60) { grid(main, "MY_AREA")?.let { run.card(it.requireView(), "m-11") } != null })
        val view = grid(main, "MY_AREA")!!.requireView()
        assertTrue("m-2 not in My's watch list", run.card(view, "m-2") == null)
        assertTrue("lc-2 in My's favourites", run.runUntil(30) { run.card(view, "lc-2") != null })
        // The channel card shows its logo, loaded from the stand-in's image server.
        assertTrue("lc-2's logo", run.runUntil(20) { ChannelItemBinding.bind(run.card(view, "lc-2")!!).logo.drawable is BitmapDrawable })
        run.shot(main, "MyAreaTest")
    }
}
