/*
 * Wraps a player channel-info layout whose root is a LinearLayoutCompat and keeps four text views.
 * bind looks them up in a fixed order: current name, current time, next name, next time. Each
 * lookup runs only after the one before it succeeds, so bind stops at the first missing view. Only
 * when all four are found does it build the binding, with the root as both root and container.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

/**
 * Binds the channel info of a player grid item: the current and the next programme, each with name and time.
 */
public final class PlayerChannelInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatTextView currentProgramName;

    @NonNull
    public final AppCompatTextView currentProgramTime;

    @NonNull
    public final AppCompatTextView nextProgramName;

    @NonNull
    public final AppCompatTextView nextProgramTime;

    public PlayerChannelInfoBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull LinearLayoutCompat container,
            @NonNull AppCompatTextView currentProgramName,
            @NonNull AppCompatTextView currentProgramTime,
            @NonNull AppCompatTextView nextProgramName,
            @NonNull AppCompatTextView nextProgramTime
    ) {
        this.root = root;
        this.container = container;
        this.currentProgramName = currentProgramName;
        this.currentProgramTime = currentProgramTime;
        this.nextProgramName = nextProgramName;
        this.nextProgramTime = nextProgramTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PlayerChannelInfoBinding bind(@NonNull View rootView) {
        // Tracks the last id tried. If both current-programme views are present but
        // nextProgramName is missing, it holds R.id.nextProgramName, the message names that view,
        // and nextProgramTime is never looked up.
        int id;
        missingId:
        {
            // Cast before any lookup, so a root of another type throws ClassCastException rather
            // than the missing-view error.
            final LinearLayoutCompat root = (LinearLayoutCompat) rootView;
            id = R.id.currentProgramName;
            AppCompatTextView currentProgramName = ViewUtils.findChildView(R.id.currentProgramName, rootView);
            if (currentProgramName != null) {
                id = R.id.currentProgramTime;
                AppCompatTextView currentProgramTime = ViewUtils.findChildView(R.id.currentProgramTime, rootView);
                if (currentProgramTime != null) {
                    id = R.id.nextProgramName;
                    AppCompatTextView nextProgramName = ViewUtils.findChildView(R.id.nextProgramName, rootView);
                    if (nextProgramName != null) {
                        id = R.id.nextProgramTime;
                        AppCompatTextView nextProgramTime = ViewUtils.findChildView(R.id.nextProgramTime, rootView);
                        if (nextProgramTime != null) {
                            return new PlayerChannelInfoBinding(root, root, currentProgramName, currentProgramTime, nextProgramName, nextProgramTime);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
