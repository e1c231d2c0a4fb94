/*
 * Hosts a Compose screen in a fragment: onCreateView returns a ComposeView whose content is
 * FeatureUnavailableContent, built from this fragment and the value 0.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import base.BaseFragment

class FeatureUnavailableFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            FeatureUnavailableContent(this@FeatureUnavailableFragment, 0).Content()
        }
    }
}
