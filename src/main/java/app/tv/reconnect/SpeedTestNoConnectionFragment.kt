/*
 * Shows a no-connection screen on a TV device, where clicks either leave the screen or open the
 * system network settings. The view binding is created in onCreateView. Click handlers are
 * attached in onViewCreated, and focus is moved to the root in onStart. So layout must not be read
 * before onCreateView has run.
 */
package app.tv.reconnect

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import com.kyivstar.tv.nonmarket.databinding.FragmentSpeedTestNoConnectionBinding
import com.kyivstar.tv.nonmarket.R

class SpeedTestNoConnectionFragment : BaseFragment() {
    
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var layout: FragmentSpeedTestNoConnectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_speed_test_no_connection, container, false).apply {
            layout = FragmentSpeedTestNoConnectionBinding.bind(this)
        }
    }

    override fun onStart() {
        super.onStart()
        with(layout) {
            // Focusing the root lets the remote's select button trigger the root's click handler,
            // which opens the network settings.
            root.requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(layout) {
            logo.setOnClickListener {
                back()
            }
            root.setOnClickListener {
                openConnectionSettings()
            }
        }
    }

    /**
     * The TV settings network activity is targeted explicitly. On a device without that component,
     * the generic settings screen is opened instead.
     */
    private fun openConnectionSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        // With an explicit component, startActivity throws ActivityNotFoundException when that
        // package or activity is absent, and the catch below relies on that.
        intent.component = NETWORK_SETTINGS_COMPONENT
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    companion object {
        val NETWORK_SETTINGS_COMPONENT = ComponentName(
            "com.android.tv.settings",
            "com.android.tv.settings.connectivity.NetworkActivity"
        )
    }
}
