/*
 * Runs one of three layout-triggered actions chosen by mode, each reading view and target as
 * different types. Mode 0 chains a FragmentLayoutHandler onto the first row's focused horizontal
 * list, so the grid resets to its top only after that inner list lays out. Mode 1 smooth-scrolls a
 * recycler's parent vertically by the stored view's top, then detaches. Other modes place the
 * cut-out hole of a PlayerCutLayout at its top right.
 */
package app.sportevent.listeners;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selletix.presentation.tv.core.recycler.view.core.SecurityModeRecyclerView;
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView;
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView;
import com.selletix.presentation.tv.core.xml.base.widget.PlayerCutLayout;
import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsGridFragment;

import java.lang.reflect.Field;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {

    public final int mode;
    public final View view;
    public final Object target;

    public LayoutChangeHandler(int mode, View view, Object target) {
        this.mode = mode;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(
        View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom
    ) {
        switch (this.mode) {
            case 0:
                // Removed before the lookup, so this runs once even when the first row has no
                // holder yet.
                view.removeOnLayoutChangeListener(this);
                // this.view must be a FastScrollVerticalRecycledView and target a
                // SportEventDetailsGridFragment; a missing holder or tagged view ends this mode
                // with nothing attached.
                RecyclerView.ViewHolder holder = ((FastScrollVerticalRecycledView) this.view).findViewHolderForAdapterPosition(0);
                if (holder != null) {
                    View itemView = holder.itemView;
                    if (itemView != null) {
                        View viewWithTag = (FastScrollHorizontalRecyclerView) itemView.findViewWithTag("focusedContainer");
                        if (viewWithTag != null) {
                            viewWithTag.addOnLayoutChangeListener(
                                new FragmentLayoutHandler((SportEventDetailsGridFragment) this.target, 0)
                            );
                            break;
                        }
                    }
                }
                break;
            case 1:
                SecurityModeRecyclerView recyclerView =
                    (SecurityModeRecyclerView) this.target;
                // A null stored view skips the scroll but still detaches below. Example: a view
                // top of 240 scrolls the parent down 240 pixels.
                Integer viewTop = this.view != null ? Integer.valueOf(this.view.getTop()) : null;
                if (viewTop != null) {
                    int intValue = viewTop.intValue();
                    RecyclerView parentRecycler = recyclerView.getParentRecycler();
                    if (parentRecycler != null) {
                        parentRecycler.smoothScrollBy(0, intValue);
                    }
                }
                RecyclerView parentRecycler2 = recyclerView.getParentRecycler();
                if (parentRecycler2 != null) {
                    // Detaching goes through the parent recycler, not the view passed in; if the
                    // parent is null nothing is removed and this handler stays attached.
                    parentRecycler2.removeOnLayoutChangeListener(this);
                    break;
                }
                break;
            default:
                PlayerCutLayout playerCutLayout = (PlayerCutLayout) this.target;
                // Removed first, so the hole is computed once from the sizes seen in this pass.
                view.removeOnLayoutChangeListener(this);
                View holeView = this.view;
                ViewGroup.LayoutParams layoutParams = holeView.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                }
                int holeWidth = holeView.getWidth();
                int height = holeView.getHeight();
                // Without MarginLayoutParams both margins count as 0.
                int endMargin = marginLayoutParams != null ? marginLayoutParams.getMarginEnd() : 0;
                int topMargin = marginLayoutParams != null ? marginLayoutParams.topMargin : 0;
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(playerCutLayout);
                int topInset = 0;
                if (rootInsets != null) {
                    androidx.core.graphics.Insets insets = rootInsets.getInsets(WindowInsetsCompat.Type.statusBars());
                    if (insets != null) {
                        topInset = insets.top;
                    }
                }
                float width = playerCutLayout.getWidth() - endMargin;
                // Example: layout width 1920, end margin 48, hole 640 by 360, top margin 60 and
                // status bar inset 24 give a hole from (1232, 36) to (1872, 396).
                int yPos = topMargin - topInset;
                // A top margin smaller than the status bar inset pins the hole to the top edge
                // instead of pushing it above.
                if (yPos < 0) {
                    yPos = 0;
                }
                float holeTop = yPos;
                playerCutLayout.setHoleRect(new RectF(width - holeWidth, holeTop, width, height + holeTop));
                break;
        }
    }
}
