/*
 * Shows an EPG grid fragment in a transparent, undimmed dialog whose root PlayerCutLayout cuts a
 * rounded hole over an anchor view, so the area behind that view stays visible. Callers may
 * request the hole through updateHoleRect before the content exists. In that case the request is
 * kept in pendingHoleUpdate and anchorView and replayed in createContent once the binding is
 * built. When the layout is not yet measured, the work goes to a layout change listener instead.
 * Dismissal ends the EPG trace from appFlowTracerHolder, which must be assigned by then.
 */
package app.epg.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import tracing.AppFlowTracerHolder as RowPosition
import app.sportevent.listeners.LayoutChangeHandler
import app.ui.binding.PromotionalProductCardBinding
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog
import com.selletix.presentation.tv.core.xml.base.widget.PlayerCutLayout
import java.lang.ref.WeakReference
import kotlin.math.max
import u5.a_2
import androidx.core.view.ViewCompat

class EpgDialog : EpgHiltDialog() {

    var epgBinding: PromotionalProductCardBinding? = null
    var pendingHoleUpdate = false
    lateinit var appFlowTracerHolder: RowPosition
    /**
     * Held weakly so the dialog does not keep the anchor alive; createContent reads it back when a
     * hole request is pending.
     */
    var anchorView = WeakReference<View?>(null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With no dim and with transparent window and decor backgrounds, nothing but the inflated
        // content covers what lies behind the dialog.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        return dialog
    }

    override fun handleBackPressed(): Boolean {
        // Hands the press to the activity's dispatcher and returns true so the base class treats
        // it as consumed.
        requireActivity().onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun createContent(inflater: LayoutInflater, container: FrameLayout): View {
        val _epgBinding = inflater.inflate(R.layout.dialog_epg, container, false)
            ?: throw NullPointerException("rootView")
        val holeLayout = (_epgBinding as PlayerCutLayout).apply {
            cornerRounding = resources.getDimension(R.dimen.player_epg_corner_radius)
        }
        val _binded = PromotionalProductCardBinding(0, holeLayout as PlayerCutLayout, holeLayout as PlayerCutLayout)
        // Replays a hole request made before the content existed, passing the new binding directly
        // because epgBinding is only set afterward.
        if (pendingHoleUpdate) {
            updateHoleRect(_binded, anchorView.get()!!)
        }
        epgBinding = _binded
        return holeLayout
    }

    // Cuts a hole matching the anchor view; deferred until the binding exists and the layout is measured
    fun updateHoleRect(epgBinding: PromotionalProductCardBinding?, view: View) {
        anchorView = WeakReference(view)
        if (epgBinding == null) {
            pendingHoleUpdate = true
        } else {
            val holeLayout = epgBinding.view as PlayerCutLayout
            // A layout that is unmeasured or waiting for a new layout pass has a stale width, so
            // the rect is left to a LayoutChangeHandler registered on it.
            if (!holeLayout.isLaidOut || holeLayout.isLayoutRequested) {
                holeLayout.addOnLayoutChangeListener(LayoutChangeHandler(2, view, holeLayout))
            } else {
                val marginLayoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
                val width = view.width
                val height = view.height
                val endMargin = marginLayoutParams?.marginEnd ?: 0
                val topMargin = marginLayoutParams?.topMargin ?: 0
                val topOffset = ViewCompat.getRootWindowInsets(holeLayout)
                // Top inset of the root window insets
                val countId = topOffset?.getInsets(1)?.top ?: 0
                // Right-aligns the hole at the layout width minus the anchor's end margin and
                // shifts it up by the top inset, clamped at 0. Example: layout width 1920, end
                // margin 48, anchor 400x225, top margin 60 and inset 24 give left 1472, top 36,
                // right 1872 and bottom 261. With a top margin of 10, the top clamps to 0.
                val rect = RectF(
                    (holeLayout.width - endMargin).toFloat() - width.toFloat(),
                    max(0, (topMargin - countId)).toFloat(),
                    (holeLayout.width - endMargin).toFloat(),
                    max(0, (topMargin - countId)).toFloat() + height.toFloat()
                )
                holeLayout.holeRect = rect
            }
            // Cleared in both branches, including the deferred one.
            pendingHoleUpdate = false
        }
    }

    override fun getTheme(): Int {
        return R.style.EpgDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentManager = childFragmentManager
        // Puts a fresh EPGGridFragment with no tag into R.id.container through the child fragment
        // manager, each time the view is created.
        val transaction = a_2(fragmentManager)
        val id = R.id.container
        val fragment = EPGGridFragment()
        val tag: String? = null
        transaction.replace(id, fragment, tag)
        transaction.commit()
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        appFlowTracerHolder.epgTrace()?.end()
    }
    /**
     * Built once per instance, with the simple class name "EpgDialog" as dialogName.
     */
    val analyticModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.PlayerDialog,
        dialogName = EpgDialog::class.simpleName
    )

    override fun getAnalyticDialog() = analyticModel
}
