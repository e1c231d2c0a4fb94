package tv.widgets

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.ixdezo.tv.ui.view.KeyboardHandledEditText
import com.ixdezo.tv.ui.view.SearchInputView

/**
 * Passes the keyboard's editor actions to the view that built it; the index names which of the
 * merged lambda classes built it: 0 a promo code field, which closes the keyboard on done, any
 * other a search input, which runs the search. An action is consumed when it is handled.
 */
class EditorActionListener(private val target: Any, val index: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (index == 0) {
            if (actionId != EditorInfo.IME_ACTION_DONE) return false
            val editText = target as KeyboardHandledEditText
            (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                ?.hideSoftInputFromWindow(editText.windowToken, 0)
            return true
        }
        SearchInputView.handleEditorAction(target as SearchInputView, actionId)
        return actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_SEARCH
    }
}
