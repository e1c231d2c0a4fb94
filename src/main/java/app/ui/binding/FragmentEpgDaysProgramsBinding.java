/*
 * Holds the guide days screen's views with no inflate or bind step of its own, so the code that
 * builds it must find the days grid and the frame behind the selected day and pass them in. The
 * frame is wrapped in SideMenuBinding, whose root, container and frame all refer to that one
 * FrameLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selletix.presentation.tv.core.xml.transferred.base.AppBrowseHorizontalGridView;

/**
 * Views of fragment_epg_days_programs: the row of guide days and the frame drawn behind the
 * selected day.
 */
public final class FragmentEpgDaysProgramsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppBrowseHorizontalGridView programsDaysRecycler;

    @NonNull
    public final SideMenuBinding selectedDayItemBackground;

    /**
     * Each argument is stored as given; the constructor does not check them against null.
     */
    public FragmentEpgDaysProgramsBinding(@NonNull ConstraintLayout root, @NonNull AppBrowseHorizontalGridView programsDaysRecycler, @NonNull SideMenuBinding selectedDayItemBackground) {
        this.root = root;
        this.programsDaysRecycler = programsDaysRecycler;
        this.selectedDayItemBackground = selectedDayItemBackground;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
