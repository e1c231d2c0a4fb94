// Stand-in for the view binding class generated from res/layout/promozone_component_view.xml.
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Binds a button, a pager indicator and a RecyclerView, all required, beneath a FrameLayout root;
 * without an inflate method, callers must supply a view they have already inflated.
 */
public final class PromozoneComponentViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button button;

    /**
     * The indicator comes from an external library and is found by id like any other view.
     */
    @NonNull
    public final ScrollingPagerIndicator pagerIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind after all three children are found.
     */
    private PromozoneComponentViewBinding(@NonNull FrameLayout rootView, @NonNull Button button, @NonNull ScrollingPagerIndicator pagerIndicator, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.button = button;
        this.pagerIndicator = pagerIndicator;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Checks button, then pagerIndicator, then recyclerView; the first one absent is the only one
     * reported.
     */
    @NonNull
    public static PromozoneComponentViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.pagerIndicator;
            // The generic lookup is assigned straight to the indicator type, so a view with this
            // id of another class throws ClassCastException rather than breaking out.
            ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicator == null) {
                break missingId;
            }
            // Reached only when the first two views exist; a failure here leaves id at
            // R.id.recyclerView, giving a message ending in ":id/recyclerView".
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The FrameLayout cast runs last, so a root of another type throws ClassCastException
            // only after all three children are found.
            return new PromozoneComponentViewBinding((FrameLayout) rootView, button, pagerIndicator, recyclerView);
        }
        // getResourceName gives the failed id's package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
