// Stand-in for the view binding class generated from res/layout/fragment_language.xml.
package com.ixdezo.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * Binds the language screen's apply button and its RecyclerView list under a FrameLayout root.
 */
public final class FragmentLanguageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final RecyclerView languageList;

    private FragmentLanguageBinding(@NonNull FrameLayout rootView, @NonNull Button applyButton, @NonNull RecyclerView languageList) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.languageList = languageList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached; when attachToParent is set it is added to parent by hand,
        // and bind then runs on the same root either way.
        View root = inflater.inflate(R.layout.fragment_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // applyButton is looked up first, so a layout missing both views reports applyButton;
            // languageList is only checked once the button is found.
            id = R.id.applyButton;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }
            id = R.id.languageList;
            RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
            if (languageList == null) {
                break missingId;
            }
            // Both views are found; the cast needs the layout's root to be a FrameLayout, since
            // getRoot returns that type.
            return new FragmentLanguageBinding((FrameLayout) rootView, applyButton, languageList);
        }
        // The message uses the full resource name of the id last tried, which is the first missing
        // one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
