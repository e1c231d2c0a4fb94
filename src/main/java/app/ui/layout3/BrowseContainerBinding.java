/*
 * Wraps the browse container screen layout. Inflating it checks that its content container,
 * full-screen dialog container and progress bar exist, then keeps the root and the progress bar.
 * The three-argument inflate delegates to the two-argument one and only then may attach the
 * result, so the lookups always run on a detached view.
 */
package app.ui.layout3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;

import com.kyivstar.tv.nonmarket.R;

import app.tvplatform.ViewUtils;

public final class BrowseContainerBinding implements ViewBinding {
    public final int layoutType;

    public final @NonNull BrowseFrameLayout rootLayout;

    /**
     * When built by inflate, this is the same BrowseFrameLayout instance as rootLayout.
     */
    public final @NonNull BrowseFrameLayout contentLayout;

    public final @NonNull ProgressBar progressBar;

    public BrowseContainerBinding(@NonNull BrowseFrameLayout rootLayout,
            @NonNull BrowseFrameLayout containerLayout,
            @NonNull ProgressBar progressBar, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.contentLayout = containerLayout;
        this.progressBar = progressBar;
    }

    @Override
    public @NonNull View getRoot() {
        // The switch has only case 0 and default, so every layout type returns rootLayout.
        switch (this.layoutType) {
            case 0:
            default:
                return rootLayout;
        }
    }

    public static @NonNull BrowseContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        BrowseContainerBinding binding = inflate(inflater, parent);
        // Attaching is skipped when parent is null even if attachToParent is true, so a null
        // parent yields a detached binding rather than an exception.
        if (attachToParent && parent != null) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    public static @NonNull BrowseContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params and root is the inflated
        // layout itself.
        View root = inflater.inflate(R.layout.fragment_browse_container, parent, false);

        // The cast comes before the lookups, so a root that is not a BrowseFrameLayout fails with
        // ClassCastException before any id is checked.
        BrowseFrameLayout thisView = (BrowseFrameLayout) root;
        int missingId = R.id.container;
        FrameLayout container = (FrameLayout) ViewUtils.findView(R.id.container, root);
        if (container == null) {
            String missingName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        missingId = R.id.fullScreenDialogContainer;
        // Reuses the container variable, so this step only checks that fullScreenDialogContainer
        // exists.
        container = (FrameLayout) ViewUtils.findView(R.id.fullScreenDialogContainer, root);
        if (container == null) {
            String missingName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        missingId = R.id.progress;
        ProgressBar progress = (ProgressBar) ViewUtils.findView(R.id.progress, root);
        if (progress == null) {
            String missingName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        // The root is passed twice, as rootLayout and contentLayout, and layout type 1 is recorded
        // even though getRoot treats every type the same.
        return new BrowseContainerBinding(thisView,
                thisView, progress, 1);
    }
}
