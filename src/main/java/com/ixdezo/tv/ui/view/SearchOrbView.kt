/*
 * A focusable voice-search orb: a FrameLayout holding a background and an icon, whose background
 * drawable and icon tint follow focus or the active style. startVoiceSearch checks RECORD_AUDIO.
 * If it is granted, it starts a free-form speech recognizer with partial results; if not, it asks
 * the permission listener to request it. stopListening undoes the listening state, and recognised
 * text reaches the SearchFragment set as speech result listener.
 */
package com.ixdezo.tv.ui.view

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Rect
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.ixdezo.tv.ui.view.OrbRecognitionListener as j2_2
import orb.OrbPermissionListener as l2_2
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.search.SearchFragment
import kotlin.properties.Delegates
import app.tvplatform.TvPlatformConfig
import android.widget.FrameLayout as OrbViewBase
import orb.OrbSpeechResultListener as SpeechResultListener

class SearchOrbView(context: Context, attrs: AttributeSet?) : OrbViewBase(context, attrs) {

    internal var permissionListener: l2_2? = null
    /**
     * Created on the first granted startVoiceSearch and reused after that; stopListening only
     * cancels it and leaves it set.
     */
    var speechRecognizer: SpeechRecognizer? = null

    /**
     * Whether the recognizer is kept across pauses (only cancelled, to be reused on resume) rather
     * than destroyed; the orb creates its own recognizer, which is not retained.
     */
    var isRecognizerRetained: Boolean = false
    /**
     * Set when listening starts and cleared by stopListening, which does nothing while it is
     * false.
     */
    internal var listening = false
    private var hasAudioPermission = false
    private var speechResultListener: SpeechResultListener? = null
    private var scaleAnimator: ObjectAnimator? = null
    lateinit var manufacture: TvPlatformConfig
    private var backgroundView: View by Delegates.notNull()
    private var iconView: ImageView by Delegates.notNull()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_searh_orb, this, true).apply {
            backgroundView = findViewById(R.id.searchOrbBackground)
            iconView = findViewById(R.id.searchOrbIcon)
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        updateFocusStyle(gainFocus)
    }

    /**
     * Lint's missing-permission warning is suppressed because RECORD_AUDIO is checked just below,
     * before the recognizer starts.
     */
    @SuppressLint("MissingPermission")
    fun startVoiceSearch() {
        val permission = context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
        // Checked again on every call, so a permission granted after an earlier refusal is picked
        // up on the next attempt.
        hasAudioPermission = permission == PackageManager.PERMISSION_GRANTED

        if (hasAudioPermission) {
            listening = true

            val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)

            val speechRecognizer = this.speechRecognizer
                ?: SpeechRecognizer.createSpeechRecognizer(context).also { this.speechRecognizer = it }

            speechRecognizer.apply {
                // The recognition listener is attached on every start because stopListening clears
                // it.
                setRecognitionListener(j2_2(this@SearchOrbView, 1))
                startListening(recognizerIntent)
            }
        } else {
            val listener = permissionListener
            // A non-null permission listener must be a SearchFragment, or the cast throws
            // ClassCastException; after asking for the permission the method returns without
            // listening.
            if (listener != null) {
                (listener as SearchFragment).launchPermissionRequest(arrayOf(Manifest.permission.RECORD_AUDIO))
                return
            }
            // With no permission listener, checkNotNull throws IllegalStateException with this
            // message.
            checkNotNull(listener) { "Permission listener is null" }
            error("${Manifest.permission.RECORD_AUDIO} required for search")
        }
    }

    fun stopListening() {
        if (listening) {
            listening = false
            scaleAnimator?.cancel()
            scaleAnimator = null

            scaleX = 1f
            scaleY = 1f

            // Restores the focused or default style, replacing any active style set by
            // applyActiveStyle.
            updateFocusStyle(focused = isFocused)

            speechRecognizer?.apply {
                setRecognitionListener(null)
                cancel()
            }
        }
    }

    fun setOnOrbClickListener(clickListener: View.OnClickListener?) {
        setOnClickListener(clickListener)
    }

    fun setPermissionListener(listener: l2_2?) {
        this.permissionListener = listener
    }

    fun setSpeechResultListener(listener: SpeechResultListener?) {
        this.speechResultListener = listener
    }

    /** Hands the recognised [text] to the search screen listening to this orb. */
    internal fun onSpeechRecognized(text: String) {
        (speechResultListener as? SearchFragment)?.onSpeechResult(text)
    }

    /**
     * When focused, the orb uses the focused background and a colorPrimary icon tint; otherwise it
     * uses the plain background and the search_edit_hint tint.
     */
    fun updateFocusStyle(focused: Boolean) {
        backgroundView.background = context.getDrawable(
            if (focused) R.drawable.bg_search_orb_focused else R.drawable.bg_search_orb
        )
        iconView.imageTintList = ColorStateList.valueOf(
            context.getColor(
                if (focused) R.color.colorPrimary else R.color.search_edit_hint
            )
        )
    }

    companion object {
        /**
         * Sets the active background and a white icon tint; the next updateFocusStyle call, from a
         * focus change or stopListening, replaces them.
         */
        @JvmStatic
        fun applyActiveStyle(view: SearchOrbView) {
            view.backgroundView.background = view.context.getDrawable(R.drawable.bg_search_orb_active)
            view.iconView.imageTintList = ColorStateList.valueOf(view.context.getColor(R.color.white))
        }
    }
}
