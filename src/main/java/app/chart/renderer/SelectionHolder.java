/*
 * Wraps a view with kind fixed at 4, flags set to 1500 and count holding a color read through the
 * view's context; toString returns Object's default text for every kind.
 */
package app.chart.renderer;

import android.view.View;
import com.kyivstar.tv.nonmarket.R;

public final class SelectionHolder {

    public final int kind;

    public Object source;
    public int start;
    public int count;
    public int flags;


    public SelectionHolder(View view) {
        this.kind = 4;
        this.source = view;
        this.flags = 1500;
        this.count = view.getContext().getColor(R.color.shimmer_transparent_color);
    }




    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
        }
    }
}
