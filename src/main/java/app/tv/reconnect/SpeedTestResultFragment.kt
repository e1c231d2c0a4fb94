/*
 * Displays the outcome of a speed test passed in the fragment arguments. A SpeedTestResult is
 * mapped to a SpeedTestResultViewObject, and its speed text, icon, status message and optional
 * help text are written into the bound views. The binding is created in onCreateView and filled
 * and wired in onViewCreated. The info button takes focus in onStart, and pressing it calls
 * back().
 */
package app.tv.reconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.BrowseFrameLayout
import base.BaseFragment
import app.ui.focus.DispatchAdapter
import app.ui.layout3.ListItemBinding
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.settings.speed_test.SpeedTestResult
import com.ixdezo.tv.ui.settings.speed_test.SpeedTestResultViewObject

class SpeedTestResultFragment : BaseFragment() {
    
    lateinit var layout: ListItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_speed_test_result, container, false).apply {
            layout = ListItemBinding.bind(this)
        }
    }

    override fun onStart() {
        super.onStart()
        with(layout) {
            infoButton.requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(layout) {
            (layout.leadingIcon as BrowseFrameLayout).also {
                // The cast requires leadingIcon to be a BrowseFrameLayout in this layout;
                // otherwise a ClassCastException is thrown.
                it.onFocusSearchListener = DispatchAdapter(it, 20)
            }
            val speedTestResultHelpDescription = trailingIcon as TextView
            // Fallback speed text: when toInt() on the speed yields 0, the text becomes "< 1",
            // while a result of 37 becomes "37".
            val speedUnit = "< 1"
            // The "extra" argument must hold a SpeedTestResult; if it is missing, casting null to
            // this non-null type throws.
            val speedTestResult = arguments?.getSerializable("extra") as SpeedTestResult
            val result = when (speedTestResult) {
                is SpeedTestResult.BadConnection -> {
                    SpeedTestResultViewObject(
                        speed = speedTestResult.speed.toInt().takeIf { it != 0 }?.toString() ?: speedUnit,
                        drawable = speedTestResult.drawable,
                        statusMessage = speedTestResult.statusMessage,
                        helpDescription = speedTestResult.helpDescription,
                    )
                }
                is SpeedTestResult.GoodConnection -> {
                    SpeedTestResultViewObject(
                        speed = speedTestResult.speed.toInt().takeIf { it != 0 }?.toString() ?: speedUnit,
                        drawable = speedTestResult.drawable,
                        statusMessage = speedTestResult.statusMessage,
                        helpDescription = speedTestResult.helpDescription
                    )
                }
                is SpeedTestResult.ExcellentConnection -> {
                    // Unlike the other two cases, this one always passes a null help description.
                    SpeedTestResultViewObject(
                        speed = speedTestResult.speed.toInt().takeIf { it != 0 }?.toString() ?: speedUnit,
                        drawable = speedTestResult.drawable,
                        statusMessage = speedTestResult.statusMessage,
                        helpDescription = null,
                    )
                }
                else -> null
            }
            // Subtypes not matched above yield null, so the views keep their layout defaults.
            result?.let {
                val hasDescription = it.hasHelpDescription
                (titleText as TextView).text = it.speed
                (actionButton as ImageView).setImageResource(it.drawable)
                (holder as TextView).setText(it.statusMessage)
                // With no description, the help text view is hidden rather than emptied, so it
                // takes no space.
                speedTestResultHelpDescription.visibility = if (hasDescription) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (hasDescription) {
                    // checkNotNull throws IllegalStateException if hasHelpDescription is true
                    // while helpDescription is null.
                    speedTestResultHelpDescription.setText(checkNotNull(it.helpDescription))
                }
            }

            infoButton.setOnClickListener {
                back()
            }
        }
    }
}
