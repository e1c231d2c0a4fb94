/*
 * A search field layout. Construction inflates view_search_input into this view, finds the
 * SearchEditText and attaches a text watcher, an editor action listener and a focus handler to it.
 * updateUnderlay swaps the background between selected and plain drawables unless focusRestricted
 * is set. On the none or search IME action, handleEditorAction hides the soft keyboard and tells
 * the SearchFragment listener to search.
 */
package com.ixdezo.tv.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.SearchEditText
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.search.SearchFragment
import kotlin.properties.Delegates
import app.listeners.FocusChangeHandler
import tv.widgets.EditorActionListener
import tv.widgets.SearchInputTextWatcher
import searchinput.OnSearchTextChangeListener as TextChangeListener

class SearchInputView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Delegates.notNull throws IllegalStateException if this is read before the init block assigns
     * it.
     */
    private var parentView: ViewGroup by Delegates.notNull()
    private var editText: SearchEditText by Delegates.notNull()
    internal var textChangeListener: TextChangeListener? = null
    var focusRestricted: Boolean = false

    /**
     * Drops the underlay back to the unselected drawable, subject to focusRestricted.
     */
    override fun clearFocus() {
        super.clearFocus()
        updateUnderlay(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Discards the runnables posted with this view as their token (the field's delayed tap) so
        // none run after detach; other views' work on the window's handler stays.
        handler.removeCallbacksAndMessages(this)
    }

    fun setSuggestion(title: String?, suggestion: String?) {
        editText.updateRecognizedText(title, suggestion)
    }

    fun updateUnderlay(selected: Boolean) {
        if (focusRestricted) return

        val resId = if (selected) {
            R.drawable.bg_search_underlay_selected
        } else {
            R.drawable.bg_search_underlay
        }

        parentView.setBackgroundResource(resId)
    }

    fun setOnTextChangeListener(actionListener: TextChangeListener) {
        this.textChangeListener = actionListener
    }

    companion object {
        @JvmStatic
        fun handleEditorAction(view: SearchInputView, actionId: Int) {
            // Other IME actions, such as done or go, are ignored.
            if (actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                with(view.editText) {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
                        windowToken,
                        0
                    )
                }
                // The listener must be a SearchFragment, or the cast throws ClassCastException; a
                // null listener skips the call once the keyboard is hidden.
                view.textChangeListener?.let {
                    (it as SearchFragment).onSearchTextChanged()
                }
            }
        }
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    /** The text typed so far. */
    val queryText: String
        get() = editText.text?.toString().orEmpty()

    init {
        // With attachToRoot true, inflate returns the root it was given, so parentView is this
        // view itself and the underlay backgrounds are set on it.
        LayoutInflater.from(context).inflate(R.layout.view_search_input, this, true).apply {
            parentView = this as ViewGroup
            editText = findViewById(R.id.searchEditText)
            editText.addTextChangedListener(SearchInputTextWatcher(this@SearchInputView))
            editText.setOnEditorActionListener(EditorActionListener(this@SearchInputView, 1))
            editText.onFocusChangeListener = FocusChangeHandler(this@SearchInputView, 7)
        }
    }
}
