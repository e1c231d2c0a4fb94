/*
 * Builds a developer settings screen. On attach it creates a LogFileExporter for the host context;
 * it then inflates a layout, checks that every expected view exists and wraps the bound views in a
 * SettingsBinding. Once the view exists, it attaches switch, radio and button listeners, each
 * given the fragment plus an integer, and feeds DevSettingsViewModel state back into the views
 * through LiveData observers and Flow collectors. Any delivery on logData restarts the app from
 * SplashActivity. The binding must be assigned in onCreateView before onViewCreated reads it.
 */
package com.ixdezo.tv.ui.settings.devsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lordeLio.server_info.ServerInfo
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.ui.live.LogFileExporter
import com.ixdezo.tv.ui.splashscreen.SplashActivity
import app.ui.layout3.SettingsBinding
import app.ui.factory.ViewHolderFactory
import base.BaseFragment
import fragments.DevSettingsButtonAction as ContentGroupEventAllPreviewCreator
import fragments.DevSettingsValueCollector as ContentGroupVodAllPreviewCreator
import fragments.EnvironmentCheckedListener
import handler.UsbWriter as AppHandler
import kotlinx.coroutines.launch
import media.util.MediaUtils
import app.settings.chip.CheckedChangeListener
import restart.AppRestarter

class DevSettingsFragment : BaseFragment() {
    /**
     * The viewModels delegate scopes the view model to this fragment, so it survives configuration
     * changes while the view is rebuilt.
     */
    val viewModel by viewModels<DevSettingsViewModel>()
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layout: SettingsBinding
    lateinit var devPresenter: LogFileExporter

    override fun onAttach(context: Context) {
        // Built from the attaching context before super.onAttach, so devPresenter is usable from
        // onAttach onward; each new attach replaces it.
        devPresenter = LogFileExporter(
            mediaUtils = MediaUtils(9),
            viewHolderFactory = ViewHolderFactory(9),
            usbWriter = AppHandler(context)
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false: container only supplies layout params, and the fragment manager
        // adds the returned view itself.
        return inflater.inflate(R.layout.fragment_dev_settings, container, false).apply {
            // Every view of the layout is required; the first one missing is reported by its resource name
            val missingViewId = intArrayOf(
                R.id.clearLogsButton,
                R.id.devAppVersionTitle,
                R.id.devAppVersionValue,
                R.id.devSelectEnvRadioGroup,
                R.id.devSelectEnvTitle,
                R.id.devServerUrl,
                R.id.llAdsUpsellMock,
                R.id.llDebugPlayerView,
                R.id.llLogFirebaseConfigEvents,
                R.id.llLogPlayerEvents,
                R.id.llMockedDrmLicenseMessage,
                R.id.llTestPayments,
                R.id.logCodecs,
                R.id.logsTextView,
                R.id.rbDevEnvironment,
                R.id.rbPreProdEnvironment,
                R.id.rbProdEnvironment,
                R.id.saveButton,
                R.id.saveLogsOnUsb,
                R.id.switchAdsUpsellMock,
                R.id.switchDebugPlayerView,
                R.id.switchLogFirebaseConfigEvents,
                R.id.switchLogPlayerEvents,
                R.id.switchMockedDrmLicenseMessage,
                R.id.switchTestPayments,
                R.id.writeLogsToFile
            ).firstOrNull { id -> findViewById<View>(id) == null }
            // The check also covers ids that SettingsBinding never receives, such as the title,
            // server URL and row container views, so removing any of them from the layout fails
            // here too.
            if (missingViewId != null) {
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingViewId))
            }
            // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
            // ClassCastException; the null check above guarantees every findViewById below returns
            // a view.
            layout = SettingsBinding(
                rootLayout = (this as ConstraintLayout),
                clearLogsButton = this.findViewById(R.id.clearLogsButton),
                devAppVersionValue = this.findViewById(R.id.devAppVersionValue),
                optionsGroup = this.findViewById(R.id.devSelectEnvRadioGroup),
                logCodecs = this.findViewById(R.id.logCodecs),
                logsTextView = this.findViewById(R.id.logsTextView),
                okButton = this.findViewById(R.id.saveButton),
                closeButton = this.findViewById(R.id.saveLogsOnUsb),
                toggleOne = this.findViewById(R.id.switchAdsUpsellMock),
                toggleTwo = this.findViewById(R.id.switchDebugPlayerView),
                toggleThree = this.findViewById(R.id.switchLogFirebaseConfigEvents),
                toggleFour = this.findViewById(R.id.switchLogPlayerEvents),
                toggleFive = this.findViewById(R.id.switchMockedDrmLicenseMessage),
                toggleSix = this.findViewById(R.id.switchTestPayments),
                retryButton = this.findViewById(R.id.writeLogsToFile)
            )
        }.run {
            // run changes the result from the inflated view to the binding's root, which is the
            // same object.
            layout.rootLayout
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layout.run {
            // DevSettingsCheckedListener is reused for five switches, with toggleTwo getting 0
            // through toggleOne getting 4, while switchLogFirebaseConfigEvents alone uses
            // CheckedChangeListener.
            optionsGroup.setOnCheckedChangeListener(EnvironmentCheckedListener(this@DevSettingsFragment))
            toggleTwo.setOnCheckedChangeListener(DevSettingsCheckedListener(this@DevSettingsFragment, 0))
            toggleThree.setOnCheckedChangeListener(CheckedChangeListener(this@DevSettingsFragment, 1))
            toggleFour.setOnCheckedChangeListener(DevSettingsCheckedListener(this@DevSettingsFragment, 1))
            toggleFive.setOnCheckedChangeListener(DevSettingsCheckedListener(this@DevSettingsFragment, 2))
            toggleSix.setOnCheckedChangeListener(DevSettingsCheckedListener(this@DevSettingsFragment, 3))
            toggleOne.setOnCheckedChangeListener(DevSettingsCheckedListener(this@DevSettingsFragment, 4))
            // saveButton is bound as okButton, saveLogsOnUsb as closeButton and writeLogsToFile as
            // retryButton; the three share one listener class, told apart by 1, 0 and 2.
            okButton.setOnClickListener(ContentGroupEventAllPreviewCreator(this@DevSettingsFragment, 1))
            closeButton.setOnClickListener(ContentGroupEventAllPreviewCreator(this@DevSettingsFragment, 0))
            retryButton.setOnClickListener(ContentGroupEventAllPreviewCreator(this@DevSettingsFragment, 2))
            logCodecs.setOnClickListener(DevSettingsClickListener(this@DevSettingsFragment, 1))
            clearLogsButton.setOnClickListener(DevSettingsClickListener(this@DevSettingsFragment, 0))
            // Gives initial focus to the writeLogsToFile button, so key navigation starts there.
            retryButton.requestFocus()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from a fresh collect
            // when it returns, ending for good when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userLogger.logFlow.collect(ContentGroupVodAllPreviewCreator(this@DevSettingsFragment, 3))
            }
        }

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so they
        // never write into a binding from an old view.
        viewModel.appVersion.observe(viewLifecycleOwner) { value ->
            layout.run {
                devAppVersionValue.text = value
            }
        }

        viewModel.environmentLiveData.observe(viewLifecycleOwner) {
            // Only the three listed environments check a radio button; check also fires the
            // group's listener set above when the checked id changes.
            when (it) {
                ServerInfo.Environment.DEV -> layout.optionsGroup.check((R.id.rbDevEnvironment))
                ServerInfo.Environment.PROD -> layout.optionsGroup.check((R.id.rbProdEnvironment))
                ServerInfo.Environment.PRE_PROD -> layout.optionsGroup.check((R.id.rbPreProdEnvironment))
            }
        }
        // The delivered value is ignored: any delivery, including the current value that LiveData
        // hands to a newly registered observer, restarts the app.
        viewModel.logData.observe(viewLifecycleOwner) {
            restartApp()
        }

        // These four collectors use the fragment's lifecycleScope, not the view's, so they keep
        // running after the view is destroyed and end only with the fragment; each onViewCreated
        // call starts four more.
        lifecycleScope.launch {
            viewModel.debugPlayerViewFlow.collect(ContentGroupVodAllPreviewCreator(this@DevSettingsFragment, 1))
        }
        lifecycleScope.launch {
            viewModel.logPlayerEventsFlow.collect(ContentGroupVodAllPreviewCreator(this@DevSettingsFragment, 2))
        }
        lifecycleScope.launch {
            viewModel.testPaymentsEnabled.collect(ContentGroupVodAllPreviewCreator(this@DevSettingsFragment, 4))
        }
        lifecycleScope.launch {
            viewModel.adsUpsellMockEnabled.collect(ContentGroupVodAllPreviewCreator(this@DevSettingsFragment, 0))
        }
    }

    // Starts the splash screen in a fresh task and kills the current process
    private fun restartApp() {
        val intent = Intent(requireContext(), SplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the activities of the existing task, so
        // SplashActivity becomes its only root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        requireActivity().startActivity(intent)
        // The activity start is requested first so the intent is handed off before the process
        // ends.
        AppRestarter.endProcess()
    }
}
