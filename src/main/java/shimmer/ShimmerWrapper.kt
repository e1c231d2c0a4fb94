/*
 * Swaps a source view in its parent for an animated shimmer placeholder, and later swaps it back.
 * The constructor takes the view, animation duration, content layout and color from a
 * SelectionHolder. ViewReplacer keeps the shared slot state: parent, index, layout params and the
 * view currently attached. show records that slot on first use and inserts a new shimmer; restore
 * stops the animation and reinserts the original view. shown reflects whichever call was made
 * last.
 */
package shimmer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chart.renderer.SelectionHolder
import timber.log.Timber
import app.view.ViewReplacer
import com.kyivstar.tv.nonmarket.R
import io.supercharge.shimmerlayout.ShimmerLayout

class ShimmerWrapper(selection: SelectionHolder) {
    private val source = selection.source as View
    private val shimmerDuration: Int = selection.flags
    private val shimmerResId: Int = selection.start
    private val shimmerColor: Int = selection.count

    private val viewHolder = ViewReplacer(source)

    var shown: Boolean = false

    fun restore() {
        val holder = viewHolder
        val shimmer = holder.shimmerView
        // The animation is stopped before the shimmer leaves the hierarchy.
        if(shimmer is ShimmerLayout){
            shimmer.stopShimmerAnimation()
        }
        val originalView = holder.originalView
        val parent = holder.parent
        // If show never recorded a parent, the hierarchy is left untouched, but shown is still
        // reset.
        if (parent != null) {
            parent.removeView(holder.currentView)

            holder.parent!!.addView(
                originalView, holder.index, holder.layoutParams
            )

            holder.currentView = originalView
            holder.shimmerView = null
        }

        shown = false

    }

    fun show() {
        // Returns without changing shown if the source view has no parent.
        val shimmerLayout = createShimmer() ?: return

        val holder = viewHolder

        if (holder.currentView != shimmerLayout) {

            shimmerLayout.parent?.let {
                it as ViewGroup
                it.removeView(shimmerLayout)
            }

            val originalView = holder.originalView

            // Remember the parent and the position of the original view on first use
            if (holder.parent == null) {
                val p = originalView.parent as ViewGroup
                holder.parent = p
                val n = p.childCount
                for (i in 0 until n) {
                    val child = p.getChildAt(i)
                    if (originalView == child) {
                        holder.index = i
                        break
                    }
                }
            }

            holder.shimmerView = shimmerLayout

            // This removes whatever fills the slot now, either the original view or an earlier
            // shimmer, and then inserts the new shimmer at the recorded index with the recorded
            // layout params.
            holder.parent!!.removeView(holder.currentView)
            // The placeholder takes the holder's id, so id lookups in the parent resolve to it
            // while it is shown.
            shimmerLayout.id = (holder.id)

            holder.parent!!.addView(
                shimmerLayout, holder.index, holder.layoutParams
            )

            holder.currentView = shimmerLayout
        }



        shown = true

    }

    private fun createShimmer(): View? {

        val parent = source.parent
        if(parent == null){
            Timber.tag("lv.a")
            Timber.e("the source view have not attach to any view")
            return null
        }
        parent as ViewGroup

        // The parent is passed only to resolve layout params; with attachToRoot false, the shimmer
        // is not added to it here.
        val shimmerLayout = LayoutInflater.from(source.context).inflate(R.layout.layout_shimmer, parent, false) as ShimmerLayout

        shimmerLayout.setShimmerColor(shimmerColor)

        shimmerLayout.setShimmerAngle(20)

        shimmerLayout.setShimmerAnimationDuration(shimmerDuration)

        val contentView = LayoutInflater.from(source.context).inflate(shimmerResId, shimmerLayout, false)

        // The shimmer takes the size that the inflated content layout declares, when it declares
        // any.
        contentView.layoutParams?.let { lp ->
            shimmerLayout.layoutParams = lp
        }

        shimmerLayout.addView(contentView)

        // The animation restarts on every attach, posted so that it runs after the view is in the
        // window.
        shimmerLayout.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.post { shimmerLayout.startShimmerAnimation() }
                }
                override fun onViewDetachedFromWindow(v: View) {}
            },
        )

        shimmerLayout.startShimmerAnimation()
        return shimmerLayout

    }

}
