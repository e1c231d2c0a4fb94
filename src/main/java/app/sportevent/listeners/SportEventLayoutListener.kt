/*
 * Global layout callbacks that run one-time setup once a view is ready, with the branch chosen by
 * kind. Kind 0 constrains the view to the sport event grid's recycler. Kind 1 copies the view's
 * width into the search fragment's second-row presenter value. Any other kind finds the
 * GuidedActionEditText views and gives each an IME key listener and a ModeTextWatcher. Each branch
 * removes the listener once its setup condition holds, so the work runs a single time.
 */
package app.sportevent.listeners

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.leanback.widget.GuidedActionEditText
import app.device.ModeTextWatcher
import app.leanback.EditTextAwareFragment
import app.tvplatform.ViewUtils
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView
import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsGridFragment
import com.ixdezo.tv.ui.search.SearchFragment
import app.tv.presenter.EmptyHintPresenter as SearchResultState

class SportEventLayoutListener(
    val view: View, val fragmentHost: Fragment, val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val fragment = fragmentHost as SportEventDetailsGridFragment
                // Early layout passes can report a zero size. The listener stays registered until
                // both dimensions are positive.
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    this.view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val layoutParams =
                        this.view.layoutParams as ConstraintLayout.LayoutParams
                    // The listener is already removed at this point, so a null binding means the
                    // constraints are never applied on any later pass.
                    fragment.binding?.let { binding ->
                        val viewId = (fragment.gridRecycler as FastScrollVerticalRecycledView).id

                        // This aligns the view's start and top edges with the grid recycler's
                        // edges, offset by the margins set below.
                        layoutParams.startToStart = viewId
                        layoutParams.topToTop = viewId

                        layoutParams.marginStart =
                            fragment.resources.getDimension(R.dimen.grid_item_margin_start_until_border)
                                .toInt()
                        layoutParams.bottomMargin = ViewUtils.dpToPx(8)
                        // Assigning layoutParams again requests a new layout with the updated
                        // constraints.
                        this.view.layoutParams = layoutParams
                    }
                }
            }
            1 -> {
                if (this.view.measuredWidth > 0 && view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val searchResult = (fragmentHost as SearchFragment).secondRowPresenter
                    val result = searchResult.value as SearchResultState
                    // This stores the laid-out width, not the measured width checked above.
                    result.width = this.view.width
                }
            }
            else -> {
                val fragment = fragmentHost as EditTextAwareFragment
                if (this.view is ViewGroup) {
                    val viewGroup = this.view as ViewGroup
                    val arrayList2 = ArrayList<GuidedActionEditText>()
                    // The typed list is passed as ArrayList<View>, which collectEditTexts fills in
                    // place.
                    EditTextAwareFragment.collectEditTexts(viewGroup, arrayList2 as ArrayList<View>)

                    // If no edit text exists yet, the listener stays attached and tries again on
                    // the next layout pass.
                    if (!arrayList2.isEmpty()) {
                        viewGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        val it = arrayList2.iterator()

                        while (it.hasNext()) {
                            val e = it.next()
                            e.setImeKeyListener(fragment.layoutCallback)
                            // Each field gets its own ModeTextWatcher(1).
                            e.addTextChangedListener(ModeTextWatcher(1))
                        }
                    }
                }
            }
        }
    }
}
