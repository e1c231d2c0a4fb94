package app.ui.layout3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.ixdezo.tv.ui.view.DetailsView;
import com.ixdezo.tv.ui.view.EllipsisTextView;
import com.kyivstar.tv.nonmarket.R;

import app.tvplatform.ViewUtils;

/**
 * Binding of a DetailsView: the plot text and its show-more button, bound as a dual binding whose
 * two slots hold the same button.
 */
public final class DetailsLayout implements ViewBinding {
    public final @NonNull DetailsView rootLayout;

    public final @NonNull EllipsisTextView description;

    public final @NonNull DualButtonBinding showMore;

    public DetailsLayout(@NonNull DetailsView rootLayout, @NonNull EllipsisTextView description,
            @NonNull DualButtonBinding showMore) {
        this.rootLayout = rootLayout;
        this.description = description;
        this.showMore = showMore;
    }

    /**
     * Binds the children of an inflated DetailsView. A missing required id makes this throw
     * NullPointerException naming the resource.
     */
    public DetailsLayout(@NonNull DetailsView rootLayout) {
        this(rootLayout, (EllipsisTextView) requireView(R.id.plotView, rootLayout),
                showMoreOf((AppCompatButton) requireView(R.id.vod_actions, rootLayout)));
    }

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }

    private static DualButtonBinding showMoreOf(AppCompatButton button) {
        return new DualButtonBinding(button, button, 0);
    }

    private static View requireView(int id, View root) {
        View view = ViewUtils.findView(id, root);
        if (view == null) {
            String missingName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        return view;
    }
}
