/*
 * Declares host operations for selection screens: registering a fragment result listener by key,
 * and showing filter results, dialog fragments with optional blur, or selection dialogs with an
 * x4_2 callback.
 */
package dispatch;

import com.google.android.gms.internal.measurement.x4_2;
import com.ixdezo.tv.ui.filters.result.FilterDialogResultFragment;

import dialog.BaseDialogFragment;
import androidx.fragment.app.FragmentResultListener;

public interface SelectionCallbacks {
    void setResultListener(String key, FragmentResultListener callback);

    void showFilterResults(FilterDialogResultFragment fragment);

    void showDialogFragment(androidx.fragment.app.Fragment fragment, String tag, x4_2 callback, boolean applyBlur);

    void showSelectionDialog(BaseDialogFragment fragment, String tag, x4_2 callback);
}
