/*
 * Forwards each completed edit of a search input to the search fragment's query stream with
 * surrounding whitespace removed. Only afterTextChanged does any work.
 */
package tv.widgets

import android.text.Editable
import android.text.TextWatcher
import com.ixdezo.tv.ui.search.SearchFragment
import com.ixdezo.tv.ui.view.SearchInputView

class SearchInputTextWatcher(private val inputView: SearchInputView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        // Nothing is sent while no listener is set. The listener is cast to SearchFragment, so any
        // other type throws ClassCastException. For example, "  news " is sent as "news".
        inputView.textChangeListener?.let {
            (it as SearchFragment).viewModel.queryProcessor.onNext(text.trim().toString())
        }
    }
}
