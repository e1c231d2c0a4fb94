/*
 * Runs the speed-test dialog. After inflating DialogSpeedTestBinding, it either opens a speed-test
 * screen in its child fragment manager through SpeedTestLauncher, or shows a start button,
 * depending on whether arguments were supplied. ConnectionMonitor.hasAvailableConnection() chooses
 * which screen opens. ConnectionViewModel's status LiveData drives the network name and the
 * indicator dot. The dialog reports itself to analytics as a general dialog.
 */
package com.ixdezo.tv.ui.settings.speed_test

import analytics2.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.kyivstar.tv.nonmarket.R
import com.kyivstar.tv.nonmarket.databinding.DialogSpeedTestBinding
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import app.connection.ConnectionMonitor
import dagger.hilt.android.AndroidEntryPoint
import app.analytics2.AnalyticsProvider as AnalyticDialogProvider
import app.input.events.SettingsBlockAnalyticsModel
import extensions.observe
import javax.inject.Inject
import com.bumptech.glide.d_2.y as prepareFragmentManager
import app.tv.reconnect.SpeedTestNoConnectionFragment
import app.tv.reconnect.HiltSpeedTestDialog
import app.speedtest.SpeedTestLauncher

@AndroidEntryPoint
class SpeedTestDialog : HiltSpeedTestDialog(), AnalyticDialogProvider {

    @Inject
    lateinit var speedTestNavigator: SpeedTestLauncher

    @Inject
    lateinit var connectionManager: ConnectionMonitor

    @Inject
    lateinit var fullAnalyticsManager: AnalyticsLogger

    private val connectionViewModel: ConnectionViewModel by viewModels()

    /**
     * Assigned in onCreateDialogView; onViewCreated, onStart and updateNetworkStatus all read it,
     * so they must run after the view is created.
     */
    private lateinit var binding: DialogSpeedTestBinding

    private val analyticDialogModel =
        AnalyticDialogModel(AnalyticDialogType.GeneralDialog, SpeedTestDialog::class.simpleName)

    override fun onCreateDialogView(inflater: LayoutInflater, root: FrameLayout, savedInstanceState: Bundle?): View {
        binding = DialogSpeedTestBinding.inflate(inflater, root, false)
        return binding.root
    }

    fun showIntroFragment() {
        // Both show methods call prepareFragmentManager on the child fragment manager first, then
        // pass it to the launcher with a fresh fragment instance on each call.
        speedTestNavigator.showSpeedTest(
            childFragmentManager.also { prepareFragmentManager(it) },
            SpeedTestNoConnectionFragment()
        )
    }

    fun showCheckConnectionFragment() {
        speedTestNavigator.showSpeedTest(
            childFragmentManager.also { prepareFragmentManager(it) },
            SpeedTestCheckConnectionFragment()
        )
    }

    override fun onStart() {
        super.onStart()
        // Focus goes to the start button each time the dialog starts, whichever branch
        // onViewCreated took.
        binding.startSpeedTest.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(binding.root, savedInstanceState)
        // Any arguments bundle starts the test right away; otherwise the start button is shown
        arguments?.getBoolean("NEED_SPEED_TEST")?.let {
            // With a connection the check screen opens at once; without one
            // SpeedTestNoConnectionFragment is shown instead.
            if (connectionManager.hasAvailableConnection()) {
                showCheckConnectionFragment()
            } else {
                showIntroFragment()
            }
        } ?: run {
            binding.startSpeedTest.visibility = View.VISIBLE
        }

        // Every status emitted by the view model is handed to updateNetworkStatus.
        observe(connectionViewModel.statusLiveData, ::updateNetworkStatus)

        binding.startSpeedTest.setOnClickListener {
            // The button always opens the check screen, without the connection check that the
            // arguments path makes.
            showCheckConnectionFragment()
        }

        // One settings-block selection is logged per view creation, labelled with the speed_test
        // string.
        fullAnalyticsManager.logSettingsBlockSelect(SettingsBlockAnalyticsModel(getString(R.string.speed_test)))
    }

    private fun updateNetworkStatus(status: NetworkStatus) {
        binding.networkName.text = status.name
        // An active status shows dot_active; any other shows dot_inactive.
        binding.speedTestIndicator.setImageResource(if (status.active) R.drawable.dot_active else R.drawable.dot_inactive)
    }

    override fun getAnalyticDialog(): AnalyticDialogModel = analyticDialogModel
}
