/*
 * Builds a focusable frame around an inflated button and progress bar, and switches it among idle,
 * in-progress and disabled looks. The label is stored apart from what the button shows, so setters
 * save it and show it only while the progress bar is hidden. Enabled, clickable and click-listener
 * calls on the frame are forwarded to the inner button, and focus on the frame moves to it.
 */
package com.selletix.presentation.tv.core.xml.transferred.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState

import styleable.Styleables
import com.google.android.material.theme.overlay.MaterialThemeOverlay as ThemeOverlayWrapper

import tv.oneplusone.core.common.resources.PopcornText

/**
 * The context is wrapped using the same default attribute and style read in init, so a theme
 * overlay declared there applies to the inflated children.
 */
class ProgressButtonView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(
    ThemeOverlayWrapper.wrap(
        context,
        attrs,
        R.attr.progressButtonViewDefaultStyle,
        R.style.Widget_App_ProgressButtonView_DefaultStyle,
    ),
    attrs,
    R.attr.progressButtonViewDefaultStyle,
) {

    internal val button: Button
    private val progressBar: ProgressBar
    /**
     * Captured once in init from the start slot; hiding clears it and showing restores this
     * instance.
     */
    private val buttonDrawable: Drawable?
    private var text: String? = null
    /**
     * Changed only by setProgressButtonState, so it reads IDLE after init even when the enabled
     * attribute is false.
     */
    var buttonState: ProgressButtonState = ProgressButtonState.IDLE
        private set

    init {
        // Uses the view's own (theme-wrapped) context rather than the constructor argument
        LayoutInflater.from(this.context).inflate(R.layout.progress_button_view, this, true)

        button = findViewById(R.id.button)
        progressBar = findViewById(R.id.progress_bar)

        // Read by index below: 0 is a boolean enabled flag defaulting to true, 1 is the label.
        val defaultStyledAttributes: TypedArray = this.context.obtainStyledAttributes(
            attrs,
            Styleables.PROGRESS_BUTTON_VIEW_ATTRS,
            R.attr.progressButtonViewDefaultStyle,
            R.style.Widget_App_ProgressButtonView_DefaultStyle,
        )

        // Focus landing on the frame is moved to the inner button, so key focus ends on the
        // clickable child.
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                button.requestFocus()
            }
        }
        // compoundDrawablesRelative is ordered start, top, end, bottom, so this takes the start
        // drawable or null.
        buttonDrawable = button.compoundDrawablesRelative.firstOrNull()

        try {
            text = defaultStyledAttributes.getString(1)
            val enabled = defaultStyledAttributes.getBoolean(0, true)

            // This goes through the setEnabled override, so the inner button gets the same value.
            isEnabled = enabled
            button.text = text
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            defaultStyledAttributes.recycle()
        }
    }

    fun setButtonText(text: Int) {
        setButtonText(resources.getString(text))
    }

    fun setButtonText(text: String?) {
        this.text = text

        // During IN_PROGRESS the new label is only stored; the next IDLE or DISABLED state shows
        // it.
        setTextVisibility(progressBar.visibility != VISIBLE)
    }

    fun setPopcornText(popcornText: PopcornText) {
        val textRes = popcornText.number

        // A resource id wins when present; otherwise the plain text is used, which may be null.
        text = textRes?.let { resources.getString(it) } ?: run { popcornText.text }
        setTextVisibility(progressBar.visibility != VISIBLE)
    }

    fun setButtonBackgroundTintColor(colorInt: Int) {
        button.backgroundTintList = ColorStateList.valueOf(colorInt)
    }

    fun setTextColor(color: Int) {
        button.setTextColor(color)
    }

    fun setProgressBarTintColor(color: ColorStateList) {
        progressBar.indeterminateTintList = color
    }

    /**
     * IN_PROGRESS leaves isEnabled untouched, so going from DISABLED to IN_PROGRESS keeps the
     * button disabled.
     */
    fun setProgressButtonState(state: ProgressButtonState) {
        this.buttonState = state

        when (state) {
            ProgressButtonState.IDLE -> {
                progressBar.visibility = GONE
                isEnabled = true
                isClickable = true
                setTextVisibility(true)
                setButtonDrawableVisibility(true)
            }
            ProgressButtonState.IN_PROGRESS -> {
                progressBar.visibility = VISIBLE
                isClickable = false
                setTextVisibility(false)
                setButtonDrawableVisibility(false)
            }
            ProgressButtonState.DISABLED -> {
                progressBar.visibility = GONE
                isEnabled = false
                isClickable = false
                setTextVisibility(true)
                setButtonDrawableVisibility(true)
            }
        }
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        button.isClickable = clickable
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // The wrapper passes the frame, not the inner button, so the listener sees the same view
        // whichever one was clicked.
        val clickListener = View.OnClickListener { l?.onClick(this) }
        button.setOnClickListener(clickListener)
    }

    fun setTextColor(color: ColorStateList) {
        button.setTextColor(color)
    }

    private fun setTextVisibility(show: Boolean) {
        if (show) {
            button.text = text
        } else {
            // Only the shown text is blanked; the stored label stays for later restore.
            button.text = ""
        }
    }

    private fun setButtonDrawableVisibility(show: Boolean) {
        // With no captured drawable, showing also falls through to clearing.
        if (buttonDrawable != null && show) {
            button.setCompoundDrawablesWithIntrinsicBounds(
                buttonDrawable,
                null,
                null,
                null,
            )
        } else {
            // Zero resource ids remove all four compound drawables.
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    companion object {
        const val INITIAL_ORDINAL = 0
    }
}
