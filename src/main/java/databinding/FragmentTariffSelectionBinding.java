// Stand-in for the view binding class generated from res/layout/fragment_tariff_selection.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binds a RecyclerView and a ProgressBar, both required, beneath a FrameLayout root.
 */
public final class FragmentTariffSelectionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView listRecycler;

    @NonNull
    public final ProgressBar progress;

    private FragmentTariffSelectionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listRecycler, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.listRecycler = listRecycler;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTariffSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root; the manual addView
        // below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tariff_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTariffSelectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // listRecycler is checked first, so when both views are missing only listRecycler is
            // named in the error.
            id = R.id.listRecycler;
            RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
            if (listRecycler == null) {
                break missingId;
            }
            // Reached only when listRecycler was found; id is overwritten here so a failure now
            // reports progress instead.
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // The FrameLayout cast comes after both lookups, so a wrong root type is reported as
            // ClassCastException rather than a missing id.
            return new FragmentTariffSelectionBinding((FrameLayout) rootView, listRecycler, progress);
        }
        // The failed id becomes its package:type/name string, for example one ending in
        // ":id/progress".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
