/*
 * Adds a method returning a FragmentManager to BaseDialogListener.
 */
package host;

import androidx.fragment.app.FragmentManager;

public interface DialogListener extends BaseDialogListener {

    FragmentManager contentFragmentManager();
}
