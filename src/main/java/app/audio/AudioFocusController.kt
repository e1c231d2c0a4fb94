/*
 * Requests and releases audio focus through AudioManager, using AudioFocusRequest on API level 26
 * and above and the listener-based calls below it. requestFocus keeps the built request or
 * listener in a field, and abandonFocus releases through that same field and then clears it, so
 * the field also marks focus as requested. The second constructor fills the same untyped fields
 * with autofill state instead. The focus methods cast audioManager to AudioManager, so they need
 * an instance made by the first constructor.
 */
package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import androidx.compose.ui.autofill.AutofillTree as AutofillNodeTree
import androidx.core.view.ViewCompat as ViewCompatHelper
import app.storage3.ConfigProvider

class AudioFocusController {

    /**
     * Typed Any so each constructor can store its own object here: an AudioManager, or the
     * autofill node tree.
     */
    @JvmField
    val audioManager: Any
    @JvmField
    val callback: Any
    @JvmField
    var focusRequest: Any? = null
    @JvmField
    var legacyListener: Any? = null

    constructor(context: Context, callback: ConfigProvider) {
        this.callback = callback
        val systemService = context.getSystemService("audio")
        this.audioManager = systemService as AudioManager
    }

    // Holds the autofill state of a Compose view: the view, its node tree, the manager and its autofill id.
    constructor(view: android.view.View, tree: AutofillNodeTree) {
        this.callback = view
        this.audioManager = tree
        val systemService = view.getContext().getSystemService(AutofillManager::class.java)
        if (systemService == null) {
            throw IllegalStateException("Autofill service could not be located.")
        }
        this.focusRequest = systemService
        view.setImportantForAutofill(1)
        val holder = ViewCompatHelper.getAutofillId(view)
        val autofillId: AutofillId? = if (holder != null) holder.toAutofillId() else null
        if (autofillId == null) {
            throw IllegalStateException("Required value was null.")
        }
        this.legacyListener = autofillId
    }

    fun abandonFocus() {
        val manager: AudioManager = this.audioManager as AudioManager
        // Only the field for the running API level is checked, so abandoning does nothing when
        // nothing was requested.
        if (if (Build.VERSION.SDK_INT >= 26) this.focusRequest != null else this.legacyListener != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                val request: AudioFocusRequest? = this.focusRequest as AudioFocusRequest?
                if (request != null) {
                    manager.abandonAudioFocusRequest(request)
                }
                // Clearing the field lets a later requestFocus build a fresh request.
                this.focusRequest = null
            } else {
                val listener: FocusChangeListener? = this.legacyListener as FocusChangeListener?
                if (listener != null) {
                    manager.abandonAudioFocus(listener)
                }
                this.legacyListener = null
            }
        }
    }

    fun requestFocus() {
        val manager: AudioManager = this.audioManager as AudioManager
        // While a request or listener is stored, repeat calls return here and never stack focus
        // requests.
        if (if (Build.VERSION.SDK_INT >= 26) this.focusRequest != null else this.legacyListener != null) {
            return
        }
        if (Build.VERSION.SDK_INT >= 26) {
            val listener: FocusChangeListener = FocusChangeListener(this, 0)
            val request: AudioFocusRequest = AudioFocusRequest.Builder(1)
                .setAudioAttributes(AudioAttributes.Builder().setUsage(1).setContentType(3).build())
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(listener)
                .build() as AudioFocusRequest
            this.focusRequest = request

            // The result code is not read, so a stored request means focus was asked for, not that
            // it was granted.
            manager.requestAudioFocus(request)
        } else {
            val listener: FocusChangeListener = FocusChangeListener(this, 1)
            this.legacyListener = listener
            manager.requestAudioFocus(listener, 3, 1)
        }
    }

}
