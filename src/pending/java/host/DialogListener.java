package host;

import androidx.fragment.app.f_2;

/**
 * Adds to BaseDialogListener a getter for the host's fragment manager.
 */
public interface DialogListener extends BaseDialogListener {

    f_2 getFragmentManager();
}
