package com.ixdezo.tv

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.input.InputManager
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.adapter.WidgetPreviewAdapter
import app.splash.ConnectionProblem
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.ixdezo.tv.ui.splashscreen.SplashActivity
import com.ixdezo.tv.ui.splashscreen.SplashFragment
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import java.io.File
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.InputDeviceBuilder
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import standin.server.StandInServer

/**
 * The start as a user meets it, shared by StartTest and the jobs' tests: the stand-in server on the port the app's
 * settings name, the app from its launcher to the home, waits that end on a state, views found on the screen, and a
 * PNG of the last screen (`-Dshots=DIR` writes `DIR/<name>.png`).
 */
class AppRun {
    val server: StandInServer = StandInServer.start(8089)

    init {
        // The device trusts the stand-in's image server, whose certificate it made (the app loads images over HTTPS).
        HttpsURLConnection.setDefaultSSLSocketFactory(StandInServer.clientTls().socketFactory)
        // A TV's keys come from its remote, a DPAD device.
        val inputs = RuntimeEnvironment.getApplication().getSystemService(InputManager::class.java)
        shadowOf(inputs).addInputDevice(InputDeviceBuilder.newBuilder().setId(REMOTE).setName("remote")
            .setSources(InputDevice.SOURCE_DPAD or InputDevice.SOURCE_KEYBOARD).setKeyboardType(InputDevice.KEYBOARD_TYPE_NON_ALPHABETIC)
            .setKeyCharacterMap(KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD)).build())
        // The device's H.264 decoder: Robolectric's codec, which hands each sample on as its output (it draws no pixels).
        val avc = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC) }
        val levels = arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileHigh; level = CodecProfileLevel.AVCLevel52 })
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(AVC_DECODER).setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc).setProfileLevels(levels)
                .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)).build()).build())
        ShadowMediaCodec.addDecoder(AVC_DECODER, ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output -> output.put(input) })
    }

    fun stop() {
        HostedApp.crash = null
        server.stop()
    }

    /** Runs the main looper and lets the app's background threads work until [done] or the time is up. */
    fun runUntil(seconds: Int, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            draw()
            HostedApp.crash?.let { throw AssertionError("uncaught in the app", it) }
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /**
     * Creates SplashActivity from [launch] (the launcher's start when null), as Android hands it the intent, and follows
     * it until it starts its next activity, pressing its retry when it shows its connection problem; gives that intent.
     */
    fun followSplash(launch: Intent? = null): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var next: Intent? = null
        runUntil(60) {
            next = shadowOf(splash).nextStartedActivity
            fragment<SplashFragment>(splash)?.takeIf { it.viewModel.navigationEvents.value is ConnectionProblem }?.viewModel?.retry()
            next != null
        }
        return next
    }

    /**
     * MainActivity's controller once [startHome] made it, so that a test pauses and stops it under an activity the app
     * starts over it, and restarts and resumes it once that one ends, as Android does.
     */
    var home: ActivityController<MainActivity>? = null
        private set

    /** The splash from [launch] (the launcher's start when null) to MainActivity, until the home's grid shows its content. */
    fun startHome(launch: Intent? = null): MainActivity {
        val next = followSplash(launch)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().also { home = it }.get()
        assertTrue("the home's grid shows its content", runUntil(60) { fragment<HomeGridFragment>(main)?.viewModel?.gridState?.value?.state == GridState.State.CONTENT })
        return main
    }

    /** The activity that [from] started last, created as Android creates it from the app's own intent. */
    fun follow(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started no activity")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun fragments(activity: Activity): List<Fragment> = fragments((activity as FragmentActivity).supportFragmentManager)

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    inline fun <reified T : Fragment> fragment(activity: Activity): T? = fragments(activity).filterIsInstance<T>().firstOrNull()

    /** The texts of the shown text views under [view], in drawing order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view under [view] whose text is [text]. */
    fun viewWithText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    /** The shown card (an item view of a row's list) whose preview has the asset id [id]. */
    fun card(view: View, id: String): View? {
        if (!view.isShown) return null
        if (view is RecyclerView) {
            val items = (view.adapter as? WidgetPreviewAdapter)?.currentList.orEmpty()
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val position = view.getChildAdapterPosition(child)
                if (position >= 0 && position < items.size && (items[position] as? WidgetPreviewWithId)?.id == id) return child
            }
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { card(group.getChildAt(it), id) } }
    }

    /** The root view of the top window: the last shown window added (a dialog's own window while one shows). */
    fun top(): View = roots().last { it.isShown }

    /** The root views of the windows, in the order they were added. */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = global.javaClass.getDeclaredField("mRoots").apply { isAccessible = true }.get(global) as List<*>
        return roots.mapNotNull { it?.javaClass?.getMethod("getView")?.invoke(it) as? View }
    }

    private var frame: Bitmap? = null

    /**
     * Draws the shown windows, as a device's frame does: Robolectric's windows have no surface, so their view roots never
     * draw, and a Compose view measures and places what changed in its content only as it draws (it asks for a layout
     * pass only when its own size may change). Unplaced Compose nodes take no focus, by a key or by a focus request.
     */
    private fun draw() = roots().filter { it.isShown && it.width > 0 && it.height > 0 }.forEach { root ->
        val bitmap = frame?.takeIf { it.width == root.width && it.height == root.height }
            ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }
        root.draw(Canvas(bitmap))
    }

    /**
     * A remote's key as the platform's view root hands it on a TV: the top window leaves touch mode, the key goes to its
     * root (the focused view and its parents first), and an arrow key's down that no view used moves focus to the focused
     * view's `focusSearch`, or, with nothing focused, to the window's default focus, before the key's up goes to the
     * root. Then the main looper runs.
     */
    fun press(code: Int) = press(code, 0)

    private fun press(code: Int, meta: Int) {
        val root = top()
        val impl = View::class.java.getMethod("getViewRootImpl").invoke(root)
        impl.javaClass.getDeclaredMethod("ensureTouchModeLocally", Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(impl, false)
        val time = SystemClock.uptimeMillis()
        val used = root.dispatchKeyEvent(remoteKey(time, KeyEvent.ACTION_DOWN, code, meta))
        val direction = mapOf(KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN, KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP,
            KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT)[code]
        // As the view root does, focus moves on the key's down, before its up reaches the views, to a search result other
        // than the focused view (a search that hands focus on itself returns the focused view).
        if (!used && direction != null) {
            val focused = root.findFocus()
            if (focused != null) focused.focusSearch(direction)?.takeIf { it != focused }?.requestFocus(direction) else root.restoreDefaultFocus()
        }
        root.dispatchKeyEvent(remoteKey(time, KeyEvent.ACTION_UP, code, meta))
        shadowOf(Looper.getMainLooper()).idle()
        draw()
    }

    // Robolectric's events name no device of their own (its InputEvent.getDevice gives the one its shadow was handed), so the
    // remote is handed to each: Compose's text fields move focus on a DPAD arrow only when the key's device is a DPAD.
    private fun remoteKey(time: Long, action: Int, code: Int, meta: Int) =
        KeyEvent(time, SystemClock.uptimeMillis(), action, code, 0, meta, REMOTE, 0, 0, InputDevice.SOURCE_DPAD or InputDevice.SOURCE_KEYBOARD)
            .also { shadowOf(it).setDevice(InputDevice.getDevice(REMOTE)) }

    /** Presses [codes] one after another. */
    fun press(vararg codes: Int) = codes.forEach { press(it) }

    /** Types [text] into the focused field as key presses: a key a letter, digit or sign, with shift for capitals and `_`. */
    fun type(text: String) = text.forEach {
        press(SIGNS[it] ?: KeyEvent.keyCodeFromString("KEYCODE_" + it.uppercaseChar()), if (it.isUpperCase() || it == '_') KeyEvent.META_SHIFT_ON else 0)
        // A user's next key comes after the screen drew this one's letter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        draw()
    }

    /** The view that has focus in the top window, or null. */
    fun focused(): View? = top().findFocus()

    /** Writes the activity's screen to [path], or to `<shots>/<name>.png` when `-Dshots=DIR` is given. */
    fun shot(activity: Activity, name: String, path: String? = System.getProperty("shots")?.let { "$it/$name.png" }) {
        path ?: return
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(path).absoluteFile.parentFile.mkdirs()
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /** The remote's input device id. */
        const val REMOTE = 1
        private const val AVC_DECODER = "device.video.avc"

        /** The keys of the signs a keyboard types without shift (a letter's or digit's key is named after it). */
        private val SIGNS = mapOf('-' to KeyEvent.KEYCODE_MINUS, '_' to KeyEvent.KEYCODE_MINUS, '.' to KeyEvent.KEYCODE_PERIOD, '@' to KeyEvent.KEYCODE_AT, ' ' to KeyEvent.KEYCODE_SPACE)
    }
}
