/*
 * Scrolls a home grid fragment to a stored position after the next layout pass of the view it is
 * registered on. If the first list item is a DelegatingFrameLayout, it defers the scroll to a
 * ScrollAction through runWhenChildAdded; otherwise it calls scrollToPosition at once.
 */
package homegrid.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import actions.ScrollAction;

import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment;

import recycler.PreviewHolderBase;

import kotlin.reflect.KProperty;

import ui.delegate.DelegatingFrameLayout;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

  public final AbstractHomeGridFragment fragment;

  public final RecyclerView recyclerView;

  /**
   * The target adapter position handed to the scroll; the inspected item is always position 0, not
   * this one.
   */
  public final int position;

  public LayoutChangeListener(AbstractHomeGridFragment fragment, RecyclerView recyclerView,
                              int position) {
    this.fragment = fragment;
    this.recyclerView = recyclerView;
    this.position = position;
  }

  @Override
  public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                   int oldTop, int oldRight,
                                   int oldBottom) {
    // Removed first, so one registration triggers at most one scroll.
    v.removeOnLayoutChangeListener(this);
    KProperty[] properties = AbstractHomeGridFragment.delegatedProperties;
    // Null when position 0 has no bound holder yet; that case falls through to the immediate
    // scroll.
    PreviewHolderBase holder = (PreviewHolderBase) recyclerView.findViewHolderForAdapterPosition(0);
    DelegatingFrameLayout frameLayout = null;
    View itemView;
    if (holder != null) {
      itemView = holder.itemView;
    } else {
      itemView = null;
    }
    if (itemView instanceof DelegatingFrameLayout) {
      frameLayout = (DelegatingFrameLayout) itemView;
    }
    AbstractHomeGridFragment homeGridFragment = fragment;
    int targetPosition = position;
    if (frameLayout == null) {
      homeGridFragment.scrollToPosition(targetPosition);
      return;
    }
    frameLayout.runWhenChildAdded(
        new ScrollAction(homeGridFragment, targetPosition, 1));
  }

}
