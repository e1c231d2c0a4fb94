package live.cache

import android.view.KeyEvent
import androidx.leanback.widget.GuidedActionEditText
import app.leanback.EditTextAwareFragment as GuidedInputFragment

/**
 * One adapter class serving many listener interfaces. Each method casts the target to the type its
 * interface needs, so a wrong target throws ClassCastException.
 */
class CallbackDispatcher(val target: Any, val variant: Int) :
    zi0.g_2<Any, Any>,
    androidx.leanback.widget.ImeKeyMonitor.ImeKeyListener,
    zi0.h_2<Any> {


    override fun onKeyPreIme(text: android.widget.EditText, keyCode: Int, event: KeyEvent): Boolean {
        val fragment = target as GuidedInputFragment
        // Only Enter is consumed. Every other key returns false so default handling goes on.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter on the IME is forwarded as a D-pad center press.
            fragment.activity?.dispatchKeyEvent(KeyEvent(event.action, KeyEvent.KEYCODE_DPAD_CENTER))
            return true
        }
        return false
    }


    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        when (variant) {
            else -> return (target as (Any) -> Any).invoke(o)
        }
    }



    @Suppress("UNCHECKED_CAST")
    override fun test(o: Any): Boolean {
        return (target as (Any) -> Any?).invoke(o) as Boolean
    }

}
