/*
 * Serves two different screens through one set of generic fields: bind maps a speed test result
 * view tree as layout type 1, and inflate maps the filter selection layout as layout type 0. Three
 * constructors fill the same seven fields from different widget sets, so a field such as titleText
 * may hold a TextView, a FlexboxLayout or any View, depending on how the binding was made. The
 * layout type decides which class getRoot casts the container to, so it must match the container
 * actually passed in.
 */
package app.ui.layout3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.kyivstar.tv.nonmarket.R;

public final class ListItemBinding implements ViewBinding {
    /**
     * Set by the caller in the first two constructors and fixed at 0 by the third; getRoot treats
     * 1 and 2 as BrowseFrameLayout roots and every other value as a ConstraintLayout root.
     */
    public final int layoutType;

    /**
     * Declared as ViewGroup because it holds either a BrowseFrameLayout or a ConstraintLayout,
     * depending on the constructor.
     */
    public final @NonNull ViewGroup layoutContainer;

    public final @NonNull View leadingIcon;

    public final @NonNull View trailingIcon;

    public final @NonNull View actionButton;

    public final @NonNull View infoButton;

    /**
     * Typed Object because constructors store a TextView here or, in the first one, any object the
     * caller passes; cast it according to the layout type.
     */
    public final Object holder;

    public final @NonNull View titleText;

    /**
     * First constructor: keeps a BrowseFrameLayout container, so pair it with layoutType 1 or 2;
     * types 0 and 3 would make getRoot throw ClassCastException.
     */
    public ListItemBinding(@NonNull BrowseFrameLayout layoutContainer,
            @NonNull BrowseFrameLayout layoutGroup, @NonNull View layoutBox,
            @NonNull View layoutFrame,
            @NonNull View layoutFrameRemove, @NonNull View layoutFrameImage,
            Object binding, int layoutType) {
        this.layoutType = layoutType;
        this.layoutContainer = layoutContainer;

        this.leadingIcon = layoutGroup;

        this.trailingIcon = layoutBox;

        this.actionButton = layoutFrame;

        this.infoButton = layoutFrameRemove;

        this.titleText = layoutFrameImage;

        this.holder = binding;
    }

    /**
     * Second constructor: its ConstraintLayout container suits layout type 0 or 3. layoutRow goes
     * to holder and the remaining views shift one field along, layoutGrid to leadingIcon through
     * layoutFrameRemoveGroup to titleText.
     */
    public ListItemBinding(@NonNull ConstraintLayout layoutContainer, @NonNull TextView layoutRow,
            @NonNull View layoutGrid, @NonNull TextView layoutFrame,
            @NonNull TextView layoutFrameRemove, @NonNull TextView layoutFrameImage,
            @NonNull View layoutFrameRemoveGroup,
            int layoutType) {
        this.layoutType = layoutType;
        this.layoutContainer = layoutContainer;

        this.holder = layoutRow;

        this.leadingIcon = layoutGrid;

        this.trailingIcon = layoutFrame;

        this.actionButton = layoutFrameRemove;

        this.infoButton = layoutFrameImage;

        this.titleText = layoutFrameRemoveGroup;
    }

    /**
     * Third constructor, used by inflate: it always records layout type 0 and stores labelText in
     * holder.
     */
    public ListItemBinding(@NonNull ConstraintLayout layoutContainer,
            @NonNull ImageView iconImage, @NonNull RecyclerView itemsList,
            @NonNull HorizontalScrollView scrollView,
            @NonNull FlexboxLayout firstFlexbox, @NonNull TextView labelText,
            @NonNull FlexboxLayout secondFlexbox) {
        this.layoutType = 0;
        this.layoutContainer = layoutContainer;

        this.leadingIcon = iconImage;

        this.trailingIcon = itemsList;

        this.actionButton = scrollView;

        this.infoButton = firstFlexbox;

        this.holder = labelText;

        this.titleText = secondFlexbox;
    }

    @Override
    public @NonNull View getRoot() {
        // Cases 0 and 3 and any unlisted value cast to ConstraintLayout, while 1 and 2 cast to
        // BrowseFrameLayout. A binding from bind has type 1 and a BrowseFrameLayout container, so
        // it takes the second branch; the same container with type 0 would throw
        // ClassCastException.
        switch (this.layoutType) {
            case 0:
            case 3:
            default:
                return (ConstraintLayout) layoutContainer;
            case 1:
            case 2:
                return (BrowseFrameLayout) layoutContainer;
        }
    }

    /**
     * Binds fragment_speed_test_result (layout 1): the focus container goes to leadingIcon, the
     * help description to trailingIcon, the result image to actionButton, the back button to
     * infoButton, the speed to titleText and the status message to holder.
     */
    public static @NonNull ListItemBinding bind(@NonNull View rootView) {
        // id tracks the id being looked up, so after a break it names the missing view.
        int id;
        // Breaking out of this labelled block skips the return and reaches the error; finding all
        // six views returns from inside.
        missingId:
        {
            id = R.id.speedTestResultContainer;
            BrowseFrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.speedTestResultHelpDescription;
            TextView helpDescription = ViewBindings.findChildViewById(rootView, id);
            if (helpDescription == null) {
                break missingId;
            }
            id = R.id.speedTestResultImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.speedTestResultBackButton;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.speedTestResultSpeed;
            TextView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }
            id = R.id.speedTestResultStatus;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            // rootView is cast to BrowseFrameLayout, so the layout's root must be one; type 1
            // matches the cast getRoot applies.
            return new ListItemBinding((BrowseFrameLayout) rootView, container, helpDescription, image,
                    backButton, speed, status, 1);
        }
        // Reached only by break; with speedTestResultSpeed absent, for example, id is
        // R.id.speedTestResultSpeed and the message gives its resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Inflates fragment_filter_selection (layout 0), adds it to parent when attachToParent, and
     * binds its views: the apply icon, the chosen variants list, the chips' scroll view, the pinned
     * and the regular variant boxes, and the filter title.
     */
    public static @NonNull ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_filter_selection, parent, false);
        // parent is not null-checked, so attachToParent true with a null parent throws
        // NullPointerException. Once attached, the view stays in parent even if a lookup below
        // fails.
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // Same labelled-block pattern as bind: the first of the six ids that is missing breaks out
        // with id set to it.
        missingId:
        {
            id = R.id.filterSelectionApply;
            ImageView apply = ViewBindings.findChildViewById(rootView, id);
            if (apply == null) {
                break missingId;
            }
            id = R.id.filterSelectionChosenList;
            RecyclerView chosenList = ViewBindings.findChildViewById(rootView, id);
            if (chosenList == null) {
                break missingId;
            }
            id = R.id.chipsScrollView;
            HorizontalScrollView chipsScrollView = ViewBindings.findChildViewById(rootView, id);
            if (chipsScrollView == null) {
                break missingId;
            }
            id = R.id.filterSelectionPinnedVariants;
            FlexboxLayout pinnedVariants = ViewBindings.findChildViewById(rootView, id);
            if (pinnedVariants == null) {
                break missingId;
            }
            id = R.id.filterSelectionTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.filterSelectionVariants;
            FlexboxLayout variants = ViewBindings.findChildViewById(rootView, id);
            if (variants == null) {
                break missingId;
            }
            // The third constructor maps apply to leadingIcon, chosenList to trailingIcon,
            // chipsScrollView to actionButton, pinnedVariants to infoButton, title to holder and
            // variants to titleText; rootView must be a ConstraintLayout.
            return new ListItemBinding((ConstraintLayout) rootView, apply, chosenList, chipsScrollView,
                    pinnedVariants, title, variants);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
