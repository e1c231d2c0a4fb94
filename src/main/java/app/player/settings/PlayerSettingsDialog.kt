/*
 * Hosts player settings as two pages, each in a FragmentContainerView, plus a close image whose
 * keys switch between them. onCreate first publishes the hosting player's current item, speed and
 * mapped tracks into the settings interactor's track repository. createContent then builds the
 * binding, and onViewCreated wires the close image and opens page 0. selectedPage records the
 * current page, and back steps one page down before falling through to the base class.
 */
package app.player.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.click.ActionClickListener
import app.tvplatform.ViewUtils
import app.ui.binding.SubscriptionContentBinding
import app.ui.keys.KeyActionListener
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.feature.tv.playback.settings.core.SettingsInteractor
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreviewState
import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import playersettings.SettingsInput
import java.lang.ref.WeakReference
import tv.oneplusone.feature.audiotrack.virtual.VirtualAudioTrackPlugin

class PlayerSettingsDialog : HiltBaseDialogFragment() {

    lateinit var layout: SubscriptionContentBinding

    lateinit var settingsViewModel: SettingsPreviewState

    var audioTrackController: VirtualAudioTrackPlugin? = null

    lateinit var settingsInteractor: SettingsInteractor

    lateinit var settingsUIMapper: SettingsPreviewFactory

    // Page containers, indexed by page number
    val pageRefs by lazy {
        // Lazy, so the first access must come after the view exists, because requireView throws
        // before that; the lookups are then cached for the life of the instance.
        listOf(
            WeakReference(requireView().findViewById<FragmentContainerView>(R.id.fragmentContainerView)),
            WeakReference(requireView().findViewById<FragmentContainerView>(R.id.fragmentContainerView2))
        )
    }

    /**
     * Index into pageRefs; only selectPage changes it.
     */
    var selectedPage = 0

    override fun createContent(inflater: LayoutInflater, container: FrameLayout): View {
        val _binding = inflater.inflate(R.layout.layout_player_settings_dialog, container, false)
        with(_binding) {
            // Each required child is looked up, and a missing one fails at once with its resource
            // name.
            val _close = ViewUtils.findChildViewById(R.id.close, this) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.close)))
            val _fragmentContainerView = ViewUtils.findChildViewById(R.id.fragmentContainerView, this) as FragmentContainerView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.fragmentContainerView)))
            val _fragmentContainerView2 = ViewUtils.findChildViewById(R.id.fragmentContainerView2, this) as FragmentContainerView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.fragmentContainerView2)))
            // The close image is the binding's first view (the overload taking an image second keeps it as the second).
            layout = SubscriptionContentBinding(this as FrameLayout, _close as View, _fragmentContainerView, _fragmentContainerView2, 14)
        }
        return _binding
    }

    /**
     * getOrNull turns an out-of-range page into false without changing selectedPage, so
     * selectPage(2) returns false. A cleared weak reference skips the fragment notification but
     * still selects the page. handleBackPressed relies on the returned flag: on page 1 it calls
     * selectPage(0), which returns true and consumes the press.
     */
    fun selectPage(page: Int): Boolean {
        val view = pageRefs.getOrNull(page)
        if (view != null) {
            (view.get()?.getFragment<Fragment>() as? ViewEventListener)?.onViewEvent()
            selectedPage = page
        }
        return view != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // In the key listener, the first action selects page 0 and the third selects page 1; the
        // other two are null.
        super.onViewCreated(view, savedInstanceState)
        (layout.firstView as AppCompatImageView).setOnKeyListener(
            KeyActionListener({ selectPage(0) }, null, { selectPage(1) }, null, 21)
        )
        (layout.firstView as AppCompatImageView).setOnClickListener(ActionClickListener(this, 4))
        with(layout.firstView as AppCompatImageView) {
            // Right and up focus both point at R.id.close.
            nextFocusRightId = R.id.close
            nextFocusUpId = R.id.close
        }
        // Starts on page 0 and notifies that page's fragment if it is a ViewEventListener.
        selectPage(0)
    }

    // The columns offer what the hosting player plays: its item, speed and tracks.
    override fun onCreate(savedInstanceState: Bundle?) {
        // Nothing is published when the parent is not an AbstractPlaybackFragment or has no
        // controller. The speed is null if the controller has no player. settingsInteractor must
        // be assigned before this runs.
        super.onCreate(savedInstanceState)
        (parentFragment as? AbstractPlaybackFragment<*, *>)?.exoPlayerController?.let { controller ->
            settingsInteractor.tracksRepository.player.availableTracks.value = SettingsInput(controller.playableInfo,
                controller.player?.playbackParameters?.speed, controller.getPlaybackComponents().currentMappedTrackInfo, emptyMap())
        }
    }

    /** Back on the values goes back to the types; on the types it closes the dialog. */
    override fun handleBackPressed(): Boolean = if (isDialogShowing() && selectedPage > 0) selectPage(selectedPage - 1) else super.handleBackPressed()

    /**
     * Ignores all three flags and always just dismisses.
     */
    fun closeDialog(needUpdate: Boolean, withResult: Boolean, animate: Boolean) = dismiss()

    override fun getAnalyticDialog(): AnalyticDialogModel = AnalyticDialogModel.EMPTY
}
