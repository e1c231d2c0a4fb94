/*
 * Hosts Compose content in a dialog fragment. onCreateView returns a ComposeView that renders the
 * subclass's Content(). onStart then sizes the dialog window to a fixed dp box, centers it and
 * gives it a transparent background.
 */
package composedialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.selletix.presentation.tv.core.api.base.dialog.BaseAnalyticsDialogFragment
import composehost.ComposeHost

abstract class ComposeDialog : BaseAnalyticsDialogFragment(), ComposeHost {

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            this@ComposeDialog.Content()
        }
    }

    final override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The fixed 628 by 352 dp size is turned into pixels with the screen density, so at
            // density 2.0 the window becomes 1256 by 704 px.
            val width = (628 * requireContext().resources.displayMetrics.density).toInt()
            val height = (352 * requireContext().resources.displayMetrics.density).toInt()
            setLayout(width, height)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
