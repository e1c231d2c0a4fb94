/*
 * Mutable pair of a button and a recycler view; both start null until a caller assigns them.
 */
package app.home.background;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public final class CarouselViews {
    public AppCompatButton button;
    public RecyclerView recyclerView;
}
