package dialog

import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.BaseGridView
import com.ixdezo.tv.model.menu.MenuEvent
import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
import focus.FocusHandled
import focus.FocusSearchListener

/**
 * Focus leaving the side menu's list to the right, back to the content, closes the menu; the
 * other directions keep the list's own focus search.
 */
class SideMenuFocusSearchListener(private val dialog: SideMenuDialog) : FocusSearchListener {

    override fun onFocusSearch(direction: Int): Any? {
        if (direction != View.FOCUS_RIGHT) return null
        dialog.viewModel.onMenuEvent(MenuEvent.CloseEvent)
        return FocusHandled
    }
}

/**
 * Asks [listener] when a d-pad key finds no next view inside the grid (the key comes back
 * unhandled); an answer of FocusHandled consumes the key.
 */
fun BaseGridView.setFocusSearchListener(listener: FocusSearchListener?) {
    if (listener == null) {
        setOnUnhandledKeyListener(null)
        return
    }
    setOnUnhandledKeyListener { event ->
        val direction = when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT
            KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP
            KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT
            KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN
            else -> return@setOnUnhandledKeyListener false
        }
        event.action == KeyEvent.ACTION_DOWN && listener.onFocusSearch(direction) is FocusHandled
    }
}
