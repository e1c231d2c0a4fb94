/*
 * Saves which view held focus when the lifecycle stops and puts focus back when it starts again,
 * working under the root view held in viewRef. captureFocus turns the focused view into a pair: a
 * view id, plus the focused child's position when the focus sits inside a RecyclerView. onStop
 * stores that pair in the two saved fields, and onStart passes them to restoreFocus. viewRef must
 * be set before onStop, or nothing is saved.
 */
package app.brirovel;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import app.focus.ViewFocusRunnable;
import app.presentation.RecyclerFocusRunnable;
import app.presentation.RecyclerLayoutListener;
import app.tvplatform.ViewUtils;

import java.lang.ref.WeakReference;

import kotlin.Pair;

public final class RecyclerViewFocusRestorer implements LifecycleObserver {
  /**
   * Id of the RecyclerView that contained focus, or of the focused view itself when no
   * RecyclerView lies between it and the root; null when nothing was focused.
   */
  public Integer savedFocusId;
  /**
   * Non-null only when focus was inside a RecyclerView; it chooses the list path in restoreFocus.
   */
  public Integer savedScrollPosition;
  public WeakReference viewRef;

  /**
   * Returns (null, null) for a null root or when nothing under it has focus.
   */
  public static Pair captureFocus(View rootView) {
    if (rootView == null) {
      return new Pair(null, null);
    }
    View currentFocus = rootView.findFocus();
    if (currentFocus == null) {
      return new Pair(null, null);
    }
    View candidate = currentFocus;
    RecyclerView parentRecycler = null;
    // Walk up from the focused view to the nearest RecyclerView below the root.
    while (true) {
      // The root itself is never taken as the container, and the walk also stops when a parent is
      // not a View, leaving parentRecycler null.
      if (!candidate.equals(rootView)) {
        if (candidate instanceof RecyclerView) {
          parentRecycler = (RecyclerView) candidate;
          break;
        }
        ViewParent parent = candidate.getParent();
        candidate = parent instanceof View ? (View) parent : null;
        if (candidate != null) {
          continue;
        }
      }
      break;
    }
    if (parentRecycler != null) {
      int position = ViewUtils.getFocusedChildPosition(parentRecycler);
      return new Pair(Integer.valueOf(parentRecycler.getId()), Integer.valueOf(position));
    }
    // Example: a focused button outside any list gives (buttonId, null), so restoring only
    // refocuses that id.
    return new Pair(Integer.valueOf(currentFocus.getId()), null);
  }

  public final boolean restoreFocus() {
    WeakReference weak = this.viewRef;
    if (weak == null) return false;
    View root = (View) weak.get();
    if (root == null) return false;
    Integer focusId = this.savedFocusId;
    if (focusId == null) return false;
    int id = focusId.intValue();
    Integer position = this.savedScrollPosition;
    if (position != null) {
      int rawPosition = position.intValue();
      RecyclerView recycler = root.findViewById(id);
      if (recycler == null) {
        return false;
      }
      // 0 is View.VISIBLE; a list that is not visible defers the restore until its next global
      // layout instead of posting now.
      if (recycler.getVisibility() == 0) {
        recycler.post(new RecyclerFocusRunnable(recycler, rawPosition, 0));
      } else {
        ViewTreeObserver observer = recycler.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new RecyclerLayoutListener(recycler, rawPosition));
      }
      // True means a restore was scheduled, not that focus has already moved.
      return true;
    }
    View target2 = root.findViewById(id);
    if (target2 != null) {
      target2.post(new ViewFocusRunnable(target2, 2));
      return true;
    }
    return false;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onStart() {
    restoreFocus();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public final void onStop() {
    WeakReference weak = this.viewRef;
    View root = weak != null ? (View) weak.get() : null;
    Pair focus = captureFocus(root);
    this.savedFocusId = (Integer) focus.getFirst();
    this.savedScrollPosition = (Integer) focus.getSecond();
  }
}
