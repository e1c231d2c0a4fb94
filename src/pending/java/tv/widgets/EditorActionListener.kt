package tv.widgets

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ixdezo.tv.ui.view.SearchInputView

/**
 * Passes the keyboard's editor actions of a search input to the input; the index names which of
 * the merged lambda classes built it. An action is consumed when it runs the search.
 */
class EditorActionListener(private val inputView: SearchInputView, val index: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        SearchInputView.handleEditorAction(inputView, actionId)
        return actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_SEARCH
    }
}
