package com.ixdezo.tv

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import app.splash.ConnectionProblem
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.splashscreen.SplashActivity
import com.ixdezo.tv.ui.splashscreen.SplashFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer

/**
 * The program's start: App, then the launcher SplashActivity, which opens MainActivity with the home screen,
 * against the stand-in server on the port the app's server settings name. With -Dstart.png=PATH it writes
 * the home screen to PATH.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class StartTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(8089)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the main looper and lets the app's background threads work until [done] or the time is up. */
    private fun runUntil(seconds: Int, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /**
     * The first start has no session: the profile request is refused, the app logs in anonymously and asks once
     * more; when that second request still beats the login, the splash shows its connection problem with a retry
     * button, which is pressed here as a user would.
     */
    @Test
    fun splashOpensTheHomeScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        runUntil(60) {
            next = shadowOf(splash).nextStartedActivity
            splashFragment(splash)?.takeIf { it.viewModel.navigationEvents.value is ConnectionProblem }?.viewModel?.retry()
            next != null
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        var grid: HomeGridFragment? = null
        runUntil(30) {
            grid = fragments((main as FragmentActivity).supportFragmentManager).filterIsInstance<HomeGridFragment>().firstOrNull()
            grid?.viewModel?.gridState?.value?.state == GridState.State.CONTENT
        }
        runUntil(2) { false }
        shot(main)
        // The home opens on the catalogue's first area, Movies, with the rows of its content groups.
        assertEquals("MOVIES", grid?.requireArguments()?.let { BundleCompat.getParcelable(it, "contentArea", ContentArea::class.java) }?.areaId)
        val rows = grid?.viewModel?.gridState?.value?.rows.orEmpty().filterIsInstance<GridBaseRowPreview.ContentGroupRowPreview<*>>()
        assertEquals(listOf("cg-new", "cg-premium"), rows.map { it.rowId })
        // The grid draws them: each row under its group's name.
        assertEquals(listOf("New movies", "Premium"), texts(main.window.decorView).filter { it == "New movies" || it == "Premium" })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun splashFragment(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SplashFragment>().firstOrNull()

    private fun shot(activity: Activity) {
        val path = System.getProperty("start.png") ?: return
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(path).absoluteFile.parentFile.mkdirs()
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
