/*
 * Combines an editable field with an error text beneath it into one vertical widget, set up from
 * XML attributes for hint, input type, maximum length and digits-only mode. The constructor
 * inflates the layout, finds both children and builds the binding before it reads any attributes,
 * because the setup steps reach the field through that binding. The view listens to its own field
 * only while attached to a window. Each edit clears any error that is shown and, in digits-only
 * mode, strips out non-digit characters.
 */
package com.ixdezo.tv.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.ChannelCardBinding
import com.kyivstar.tv.nonmarket.R
import app.device.ModeTextWatcher
import app.di.InputAttributes
import app.tvplatform.ViewUtils

class TvEditText(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs, 0), TextWatcher {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding: ChannelCardBinding
    private val numericOnly: Boolean
    private val maxLength: Int
    private val textWatcherDelegate = ModeTextWatcher(0)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_promo_code_input, this)
        // Remember which child view was not found, for the error message
        var missingId = R.id.promoEnterErrorText
        // The input field is looked up only after the error text is found, so missingId ends up
        // naming whichever view was missing first.
        val errorView = ViewUtils.findChildViewById(R.id.promoEnterErrorText, this) as AppCompatTextView?
        var inputView: KeyboardHandledEditText? = null
        if (errorView != null) {
            missingId = R.id.promoEnterInputText
            inputView = ViewUtils.findChildViewById(R.id.promoEnterInputText, this) as KeyboardHandledEditText?
        }
        if (errorView == null || inputView == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = ChannelCardBinding(this, errorView, inputView, 6)

        // Indices follow InputAttributes.attributes: 0 hint, 1 max length, 2 input type, 3 numeric
        // flag. Absent values fall back to an empty hint, plain text, no limit and no digit
        // stripping.
        val attrsArray = context.obtainStyledAttributes(attrs, InputAttributes.attributes, DEFAULT_VALUE, 0)
        val hint = attrsArray.getString(0) ?: ""
        val inputType = attrsArray.getInt(2, InputType.TYPE_CLASS_TEXT)
        numericOnly = attrsArray.getBoolean(3, false)
        maxLength = attrsArray.getInt(1, Int.MAX_VALUE)

        orientation = VERTICAL
        inputEditText.filters
        inputEditText.hint = hint
        inputEditText.inputType = inputType
        inputEditText.filters = editTextFilters
    }

    var input: String
        get() = inputEditText.text?.toString() ?: ""
        set(value) {
            inputEditText.setText(value)
        }

    fun showError(text: String?) {
        errorEditText.text = text
        inputEditText.setBackgroundResource(R.drawable.bg_error_text_edit)
    }

    private val editTextFilters: Array<InputFilter>
        get() {
            val filtersList = ArrayList<InputFilter>()
            // Int.MAX_VALUE means no limit was given, so the array comes back empty. A max length
            // of 8, for example, yields a single LengthFilter(8).
            if (maxLength != Int.MAX_VALUE) {
                filtersList.add(InputFilter.LengthFilter(maxLength))
            }
            return filtersList.toTypedArray()
        }

    private val inputEditText: KeyboardHandledEditText
        get() = binding.view as KeyboardHandledEditText

    private val errorEditText: AppCompatTextView
        get() = binding.content as AppCompatTextView

    /**
     * Adding here and removing in onDetachedFromWindow keeps the view registered at most once per
     * attachment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        inputEditText.addTextChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        inputEditText.removeTextChangedListener(this)
    }

    /**
     * These two callbacks only forward to the delegate, passing an empty string when the text is
     * null.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        textWatcherDelegate.onTextChanged(s ?: "", start, before, count)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        textWatcherDelegate.beforeTextChanged(s ?: "", start, count, after)
    }

    override fun afterTextChanged(editable: Editable?) {
        // Any edit hides a shown error and replaces the error background that showError set.
        if (errorEditText.text.isNotEmpty()) {
            errorEditText.setText("")
            inputEditText.setBackgroundResource(R.drawable.selector_side_bar_tab)
        }
        if (numericOnly && editable != null && editable.contains("\\D".toRegex())) {
            // Strip non-digits without re-entering this watcher
            inputEditText.removeTextChangedListener(this)
            // For example, "12a3" becomes "123".
            inputEditText.setText(inputEditText.text?.replace("\\D".toRegex(), ""))
            // The field is reset to the normal background after stripping non-digits.
            inputEditText.setBackgroundResource(R.drawable.selector_side_bar_tab)
            inputEditText.addTextChangedListener(this)
        }
    }
}
