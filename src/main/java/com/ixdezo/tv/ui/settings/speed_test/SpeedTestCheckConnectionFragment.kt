/*
 * Runs a speed test screen inside SpeedTestDialog. It shows progress, passes the result to the
 * dialog's navigator, and sends the dialog back to its intro screen when the connection is lost.
 * Observers on two view models are registered in onViewCreated before the test starts. Every
 * parent cast assumes the parent is a SpeedTestDialog and throws otherwise.
 */
package com.ixdezo.tv.ui.settings.speed_test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.connection.ConnectionMonitor
import app.ui.layout3.BrowseContainerBinding
import extensions.observe
import app.ui.focus.DispatchAdapter
import app.tv.reconnect.HiltCheckConnectionFragment
import javax.inject.Inject

class SpeedTestCheckConnectionFragment : HiltCheckConnectionFragment() {

    @Inject
    lateinit var connectionManager: ConnectionMonitor

    private lateinit var layout: BrowseContainerBinding
    private val speedTestViewModel by viewModels<SpeedTestCheckConnectionViewModel>()
    private val connectionViewModel by viewModels<ConnectionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The superclass's view is discarded and the binding root becomes the fragment's view. So
        // layout must be assigned here, before onViewCreated and onResume use it.
        super.onCreateView(inflater, container, savedInstanceState)
        layout = BrowseContainerBinding.inflate(inflater, container, false)
        return layout.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen refocuses the progress bar and
        // checks the connection again.
        layout.progressBar.requestFocus()
        // Without a connection the dialog leaves the test screen
        if (!connectionManager.hasAvailableConnection()) {
            parentFragment?.let {
                (it as SpeedTestDialog).showIntroFragment()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(layout.contentLayout) {
            onFocusSearchListener = DispatchAdapter(this, 20)
        }

        observe(connectionViewModel.statusLiveData, ::observeNetworkStatus)

        observe(speedTestViewModel.progressEvent, ::showProgress)
        observe(speedTestViewModel.resultEvent, ::navigateToResult)

        // This is called on each view creation, so a recreated view launches another test on the
        // same retained view model.
        speedTestViewModel.startTest()
    }

    private fun observeNetworkStatus(status: NetworkStatus) {
        if (!status.active) {
            parentFragment?.let {
                (it as SpeedTestDialog).showIntroFragment()
            }
        }
    }

    private fun showProgress(progress: Int) {
        layout.progressBar.progress = progress
    }

    private fun navigateToResult(result: SpeedTestResult) {
        // A null parent drops the result silently; otherwise the dialog's own child fragment
        // manager shows the result screen.
        parentFragment?.let { parent ->
            (parent as SpeedTestDialog).let { dialog ->
                dialog.speedTestNavigator.showResult(dialog.childFragmentManager, result)
            }
        }
    }

}
