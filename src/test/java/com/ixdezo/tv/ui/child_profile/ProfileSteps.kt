package com.ixdezo.tv.ui.child_profile

import android.view.KeyEvent
import android.view.View
import com.ixdezo.tv.AppRun
import com.ixdezo.tv.ui.profile.PurchaseSteps

/** The profile tests' steps with the remote, signed in, on the profile screens (see PurchaseSteps.openProfileItem). */
object ProfileSteps {

    /** The focused view of the top window is, or is inside, the shown view with [text]. */
    fun focusedOn(run: AppRun, text: String): Boolean {
        var view: View? = run.top().let { run.viewWithText(it, text) }
        while (view != null && !view.isFocused) view = view.parent as? View
        return view != null
    }

    /** DPAD right along the focused row until the item titled [title] has focus, then OK. */
    fun pressItem(run: AppRun, title: String) {
        PurchaseSteps.pressUntil(run, KeyEvent.KEYCODE_DPAD_RIGHT, "item $title") { focusedOn(run, title) }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER)
    }
}
