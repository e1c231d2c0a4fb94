/*
 * Shows the tariffs loaded by TariffSelectionViewModel in a list and opens tariff payment for the
 * one clicked. The view model's LiveData drives the screen: a tariff list fills the adapter, and
 * either a list or an error hides the progress indicator. The view model's focus state is attached
 * in onCreateView, saved with the instance state and restored once the view state is restored, so
 * list focus is kept when the fragment is recreated.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.tariff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.measurement.v3_2
import databinding.FragmentTariffSelectionBinding
import kotlin.LazyThreadSafetyMode
import app.subscription.payment.TariffItem
import navigation.openTariffPayment
import base.BaseFragment
import selection.TariffAdapter

class TariffSelectionFragment : BaseFragment() {

    private lateinit var layout: FragmentTariffSelectionBinding

    private val viewModel: TariffSelectionViewModel by viewModels()

    /**
     * LazyThreadSafetyMode.NONE skips locking, which holds only while it is first read on one
     * thread, as the fragment's view callbacks are; clicks go to onTariffClick.
     */
    private val tariffAdapter by lazy(LazyThreadSafetyMode.NONE) { TariffAdapter(::onTariffClick) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Assigned here before onViewCreated reads it; attachToParent is false because the
        // fragment host adds the returned root itself.
        layout = FragmentTariffSelectionBinding.inflate(inflater, container, false)
        // The focus state keeps track of the focused list item across lifecycle changes
        viewModel.focusState.attach(lifecycle, layout.listRecycler)
        return layout.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.focusState.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layout.listRecycler.adapter = tariffAdapter

        with(viewModel) {
            // Observing with viewLifecycleOwner stops updates when the view is destroyed, so
            // callbacks do not reach a binding from a destroyed view.
            tariffs.observe(viewLifecycleOwner, ::onTariffsChanged)
            error.observe(viewLifecycleOwner, ::onErrorChanged)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        viewModel.focusState.restoreState(savedInstanceState)
    }

    private fun onTariffsChanged(tariffs: List<TariffItem>) {
        layout.progress.isVisible = false
        tariffAdapter.submitList(tariffs)
    }

    /**
     * The error value is not shown; only the progress is hidden, and the list keeps whatever it
     * held before.
     */
    private fun onErrorChanged(error: Any) {
        layout.progress.isVisible = false
    }

    /**
     * Passes the view model's order and asset data along with the clicked item's id to the payment
     * screen.
     */
    private fun onTariffClick(item: TariffItem) {
        // Navigation is only possible while the hosting router is available
        v3_2.o(this)?.openTariffPayment(
            availableOrder = viewModel.availableOrder,
            assetData = viewModel.assetData,
            tariffId = item.id
        )
    }
}
