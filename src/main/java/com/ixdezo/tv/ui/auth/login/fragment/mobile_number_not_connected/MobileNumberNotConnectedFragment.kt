/*
 * Hosts the not-connected mobile number screen in a fragment. The view model is scoped to the
 * fragment and created lazily. onCreateView returns a ComposeView whose content is drawn by
 * ScreenContentLambda, given this fragment and 0.
 */
package com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.compose3.InjectableFragment
import app.ui.compose3.ScreenContentLambda
import androidx.compose.runtime.currentComposer

class MobileNumberNotConnectedFragment : InjectableFragment() {
    /**
     * The lazy delegate is exposed as a field, and the getter below creates the view model on
     * first access, which must come after the fragment is attached.
     */
    @JvmField val viewModelLazy = viewModels<MobileNumberNotConnectedViewModel>()
    val viewModel: MobileNumberNotConnectedViewModel get() = viewModelLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            ScreenContentLambda(this@MobileNumberNotConnectedFragment, 0).invoke(currentComposer, 0)
        }
        return view
    }
}
