/*
 * Cancellation listener whose action depends on kind: kind 0 cancels the CancellableJob target,
 * passing null, and any other kind resets the start and end of the target's d holder to
 * TextUnitConstants.DEFAULT.
 */
package compose.ui;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.selection.f_2;

import app.mapping2.TextUnitConstants;

import m0.LayoutResultHolder;

import tasks.CancellableJob;

public final class CancellationHandler implements CancellationSignal.OnCancelListener {
    public final int kind;

    public final Object target;

    public CancellationHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                ((CancellableJob) this.target).cancel(null);
                return;
            default:
                f_2 selection = (f_2) this.target;
                // Only this branch checks the target for null; in kind 0 a null target throws
                // NullPointerException.
                if (selection != null) {
                    LayoutResultHolder layoutResultHolder = selection.d;
                    if (layoutResultHolder != null) {
                        layoutResultHolder.updateStart(TextUnitConstants.DEFAULT);
                    }
                    // d is read and checked again rather than reusing the first read, so the end
                    // is reset only if d is non-null at this point.
                    LayoutResultHolder layoutResultHolder2 = selection.d;
                    if (layoutResultHolder2 != null) {
                        layoutResultHolder2.updateEnd(TextUnitConstants.DEFAULT);
                    }
                }
                return;
        }
    }
}
