/*
 * Receives fragment results and focus-restore calls for AssetDetailsGridFragment, with type
 * choosing what a result does. Types 1 and 2 forward to the fragment's static result handlers,
 * type 3 makes the rows focusable again, and other types pass the payment flow action to
 * onFilterResult.
 */
package app.tv.details

import android.os.Bundle
import app.ui.layout3.AssetDetailsGridBinding
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsGridFragment
import focus.FocusRestorer
import androidx.fragment.app.FragmentResultListener as ResultCallback

class AssetDetailsCallback(val fragment: AssetDetailsGridFragment, val type: Int) : FocusRestorer, ResultCallback {
    override fun restoreFocus() {
        // The !! throws when this is called while the fragment has no binding.
        val binding: AssetDetailsGridBinding = fragment.binding!!
        binding.imageView.requestFocus()
        // The first element of the holder's current value is read as the row index.
        fragment.setOpacityForView((fragment.viewModel.rowIndexHolder().readCurrent().first as Number).toInt(), false)
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (type) {
            1 -> {
                AssetDetailsGridFragment.handleButtonActionResult(
                    fragment,
                    requestKey,
                    bundle
                )
            }

            2 -> {
                AssetDetailsGridFragment.handleNavigationTipsResult(
                    fragment,
                    requestKey,
                    bundle
                )
            }

            3 -> {
                val defaultIndex = AssetDetailsGridFragment.defaultIndex
                fragment.setRowsFocusable(true)
            }

            else -> {
                val defaultIndex = AssetDetailsGridFragment.defaultIndex
                val string = bundle.getString("payment_flow_action")
                // A bundle without payment_flow_action passes an empty string rather than null.
                val action = string ?: ""
                fragment.onFilterResult(action, bundle)
            }
        }
    }
}
