// Stand-in for the view binding class generated from res/layout/view_control_glue_vod_buttons.xml.
package vodbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

/**
 * View binding over the VOD control glue layout. bind resolves the four buttons once, so callers
 * reach them as fields instead of through repeated lookups, and getRoot returns the
 * ConstraintLayout root.
 */
public final class VodControlGlueBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton favouritesBtn;

    @NonNull
    public final AppCompatButton settingsBtn;

    @NonNull
    public final AppCompatButton skipIntroBtn;

    @NonNull
    public final AppCompatButton startOverBtn;

    /**
     * Private, so an instance exists only after bind has found every view.
     */
    private VodControlGlueBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton favouritesBtn, @NonNull AppCompatButton settingsBtn, @NonNull AppCompatButton skipIntroBtn, @NonNull AppCompatButton startOverBtn) {
        this.rootView = rootView;
        this.favouritesBtn = favouritesBtn;
        this.settingsBtn = settingsBtn;
        this.skipIntroBtn = skipIntroBtn;
        this.startOverBtn = startOverBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VodControlGlueBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that the exception path can name the last id
        // looked up.
        int id;
        // Any failed lookup breaks out of this block. Reaching the code after it therefore means a
        // view was missing.
        missingId: {
            id = R.id.favouritesBtn;
            // ViewBindings.findChildViewById searches rootView's children, not rootView itself.
            AppCompatButton favouritesBtn = ViewBindings.findChildViewById(rootView, id);
            if (favouritesBtn == null) {
                break missingId;
            }
            id = R.id.settingsBtn;
            AppCompatButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsBtn == null) {
                break missingId;
            }
            id = R.id.skipIntroBtn;
            AppCompatButton skipIntroBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipIntroBtn == null) {
                break missingId;
            }
            id = R.id.startOverBtn;
            AppCompatButton startOverBtn = ViewBindings.findChildViewById(rootView, id);
            if (startOverBtn == null) {
                break missingId;
            }
            // The cast expects rootView to be the layout's ConstraintLayout root; any other view
            // type throws ClassCastException here.
            return new VodControlGlueBinding((ConstraintLayout) rootView, favouritesBtn, settingsBtn, skipIntroBtn, startOverBtn);
        }
        // This gives the full resource name of the first missing id. For example, if favouritesBtn
        // is found but settingsBtn is not, id still holds R.id.settingsBtn, so the message names
        // settingsBtn.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding a layout that lacks any of the four buttons fails here at once, instead of
        // leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
