/*
 * Holds the live controls header's root layout and its four text views, all handed in ready-made
 * by the caller. getRoot returns that root, so ViewBinding users can attach or inspect the whole
 * header.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the live player's controls header: the channel number and the current programme's
 * time, title and description.
 */
public final class LiveControlsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView channelNumber;

    @NonNull
    public final TextView programTime;

    @NonNull
    public final TextView programTitle;

    @NonNull
    public final TextView programDescription;

    /**
     * Only stores the views and looks nothing up, so the caller must pass views inflated from the
     * same header layout.
     */
    public LiveControlsBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView channelNumber,
            @NonNull TextView programTime,
            @NonNull TextView programTitle,
            @NonNull TextView programDescription
    ) {
        this.root = root;
        this.channelNumber = channelNumber;
        this.programTime = programTime;
        this.programTitle = programTitle;
        this.programDescription = programDescription;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
