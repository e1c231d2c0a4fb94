/*
 * Shows the unsubscribe-promo dialog and wires the unsubscribe and back buttons to unsubscribe()
 * and closePromoDialog(). It then subscribes to three LiveData streams of the view model. Each
 * observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. The loading
 * stream drives onProgressStateChanged, which locks the buttons while loading is true.
 */
package com.selletix.presentation.tv.packages.core.subscription.promo.unsubscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.packages.promo.UnsubscribePromoFragmentBase
import app.tvplatform.setVisible
import com.kyivstar.tv.nonmarket.databinding.DialogUndoPromoSubscriptionBinding

class UnsubscribePromoFragment : UnsubscribePromoFragmentBase() {

    /**
     * Created on the first read of value and scoped to this fragment, so it survives configuration
     * changes.
     */
    private val viewModelDelegate: Lazy<UnsubscribePromoViewModel> = viewModels()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layout: DialogUndoPromoSubscriptionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        layout = DialogUndoPromoSubscriptionBinding.inflate(inflater, container, false)
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layout.unsubscribeButton.setOnClickListener { unsubscribe() }
        layout.backButton.setOnClickListener { closePromoDialog() }

        viewModelDelegate.value.apply {
            loadingState.observe(viewLifecycleOwner, ::onProgressStateChanged)
            progressStateObservable.observe(viewLifecycleOwner, ::onFragmentProgressStateChanged)
            resultStateObservable.observe(viewLifecycleOwner, ::onResultStateChanged)
        }
    }


    /**
     * For example, true shows the progress view and disables both buttons, while false hides it
     * and enables them again.
     */
    private fun onProgressStateChanged(isLoading: Boolean) {
        layout.progress.setVisible(isLoading)
        layout.unsubscribeButton.isEnabled = !isLoading
        layout.backButton.isEnabled = !isLoading
    }
}
