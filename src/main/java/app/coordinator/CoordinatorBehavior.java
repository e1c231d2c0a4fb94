/*
 * Supplies default hooks for a view behavior inside a CoordinatorLayout, covering layout,
 * measuring, touch, nested scrolling, dependencies and saved state. Most hooks do nothing or
 * return false, so a subclass overrides only the calls it handles and the layout falls back to its
 * own handling for the rest. The exceptions are onNestedScroll, which changes the array it is
 * given, and onSaveState, which returns a fixed empty state.
 */
package app.coordinator;

import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams layoutParams) {
    }

    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View view, View view2) {
        return false;
    }

    public void resetTouchBehaviorTracking() {
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i11) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int i11, int i12, int i13) {
        return false;
    }

    public boolean isViewCompatible(View view) {
        return false;
    }

    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i11, int i12, int[] iArr, int i13) {
    }

    /**
     * The default adds the second and third int arguments into slots 0 and 1 of the caller's
     * array, so a subclass that does not override this still changes the totals. For example, {2,
     * 0} with 5 and -3 becomes {7, -3}.
     */
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View view, int i11, int i12, int i13, int[] iArr) {
        iArr[0] = iArr[0] + i12;
        iArr[1] = iArr[1] + i13;
    }

    public void onDetachedFromLayout(CoordinatorLayout coordinatorLayout, View view) {
    }

    public boolean onStartNestedScroll(View view, int i11, int i12) {
        return false;
    }

    public void onStopNestedScroll(View view, View view2, int i11) {
    }

    public boolean onTouchEvent(View view, MotionEvent motionEvent) {
        return false;
    }

    public void restoreSavedState(View view, Parcelable parcelable) {
    }

    /**
     * Returns the shared empty saved state instead of null, so callers get a Parcelable object to
     * store.
     */
    public Parcelable onSaveState(View view) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public void onDetached(View view) {
    }

    public boolean isViewDirty(View view) {
        return false;
    }
}
