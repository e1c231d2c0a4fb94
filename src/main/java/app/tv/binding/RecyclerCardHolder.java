/*
 * Card holder that never offers a focus recycler but, when unbound, clears the adapter of its
 * ShowMoreRecyclerBinding's recycler view.
 */
package app.tv.binding;

import android.view.View;

import app.binding.ShowMoreRecyclerBinding;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class RecyclerCardHolder extends BaseCardHolder {
    @Override
    public final void unbind() {
        // Any failure while detaching the adapter is captured and ignored.
        try {
            // The whole body sits inside the try, so a ClassCastException from a binding of
            // another type is swallowed as well. A null binding skips the detach.
            ShowMoreRecyclerBinding showMoreRecyclerBinding = (ShowMoreRecyclerBinding) this.binding;
            if (showMoreRecyclerBinding != null) {
                showMoreRecyclerBinding.recycler.setAdapter(null);
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }

    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // Always null here, whatever the binding holds, even though unbind works on a recycler.
        return null;
    }

    public RecyclerCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
