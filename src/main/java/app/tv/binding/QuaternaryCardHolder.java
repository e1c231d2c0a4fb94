/*
 * Card holder whose focus recycler is the recyclerView of a CastRowHolder binding. All other
 * behavior is inherited from BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import app.binding.CastRowHolder;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class QuaternaryCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // Another binding type fails this cast, and a null binding returns null.
        CastRowHolder castRowHolder = (CastRowHolder) this.binding;
        if (castRowHolder != null) {
            return castRowHolder.recyclerView;
        }
        return null;
    }

    public QuaternaryCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
