/*
 * Wraps the title view of a compilation info block and finds it from a root view: bind casts the
 * root to a LinearLayout, looks up the title and either returns the binding or throws naming the
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

/**
 * Binds the compilation info of a grid item: its title.
 */
public final class CompilationInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView title;

    public CompilationInfoBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout container,
            @NonNull TextView title
    ) {
        this.root = root;
        this.container = container;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CompilationInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // A root that is not a LinearLayout fails here with a ClassCastException, before any
            // lookup.
            final LinearLayout root = (LinearLayout) rootView;
            id = R.id.compilationTitle;
            TextView compilationTitle = ViewUtils.findChildView(R.id.compilationTitle, rootView);
            if (compilationTitle != null) {
                // root and container both get the same view.
                return new CompilationInfoBinding(root, root, compilationTitle);
            }
        }
        // Reached only when the title lookup gave null; id still holds R.id.compilationTitle, so
        // the message names that resource.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
