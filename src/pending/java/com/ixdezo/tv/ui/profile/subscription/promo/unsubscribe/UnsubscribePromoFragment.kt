/*
 * Shows the undo-promo dialog and wires it to UnsubscribePromoViewModel. Button clicks navigate
 * directly through generated directions. The view model's streams drive the view: progress toggles
 * the spinner and buttons, an actions event pops the back stack, and a navigation event navigates
 * to the posted directions.
 */
package com.ixdezo.tv.ui.profile.subscription.promo.unsubscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.kyivstar.tv.nonmarket.databinding.DialogUndoPromoSubscriptionBinding
import base.BaseFragment
import app.tvplatform.setVisible

class UnsubscribePromoFragment : BaseFragment() {

    private val viewModelDelegate by viewModels<UnsubscribePromoViewModel>()
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var layout: DialogUndoPromoSubscriptionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        layout = DialogUndoPromoSubscriptionBinding.inflate(inflater, container, false)
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layout.unsubscribeButton.setOnClickListener {
            findNavController().navigate(UnsubscribePromoFragmentDirections.onUnsubscribeClick())
        }
        layout.backButton.setOnClickListener {
            findNavController().navigate(UnsubscribePromoFragmentDirections.onBackPress())
        }

        viewModelDelegate.progress.setObserver(::onProgressStateChanged)
        viewModelDelegate.actions.setObserver { findNavController().popBackStack() }
        viewModelDelegate.navigation.setObserver { findNavController().navigate(it) }
    }

    /**
     * While progress is true, both buttons are disabled, so no second navigation can start; false
     * re-enables them.
     */
    private fun onProgressStateChanged(isProgress: Boolean) {
        layout.progress.setVisible(isProgress)
        layout.unsubscribeButton.isEnabled = !isProgress
        layout.backButton.isEnabled = !isProgress
    }
}
