/*
 * A promo dialog that shows the dialog_promo_builder layout and closes itself when the product
 * repository of its InfoViewModel emits a subscription action. Dismissal tears down the view, and
 * onDestroyView then hands RESULT_OK to the target fragment, so a subscription action reaches the
 * opener through that path.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.kyivstar.tv.nonmarket.R
import com.kyivstar.tv.nonmarket.databinding.DialogPromoBuilderBinding
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import app.dialog.injection.SuggestionPromoDialogBase

class SuggestionPromoDialog : SuggestionPromoDialogBase() {

    /**
     * Scoped to this fragment and created lazily, so the first read in onViewCreated builds it.
     */
    private val viewModel: InfoViewModel by viewModels()

    private val analyticDialogModel =
        AnalyticDialogModel(AnalyticDialogType.PurchaseDialog, SuggestionPromoDialog::class.simpleName)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment attaches the returned root itself.
        val view = inflater.inflate(R.layout.dialog_promo_builder, container, false)
        val binding = DialogPromoBuilderBinding.bind(view)

        return binding.root
    }

    override fun getAnalyticDialog(): AnalyticDialogModel = analyticDialogModel

    override fun onDestroyView() {
        // Reports the closed dialog back to the fragment that opened it
        targetFragment?.onActivityResult(
            targetRequestCode, Activity.RESULT_OK, null
        )
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // Tied to viewLifecycleOwner, so the observer is dropped with the view and is not
            // doubled when the view is recreated. Any emission dismisses the dialog.
            productRepository.getSubscriptionActionLiveData().observe(
                viewLifecycleOwner
            ) { dismiss() }
            assetRepository.getSuggestionLiveData().observe(
                viewLifecycleOwner
            ) { }
        }
    }
}
