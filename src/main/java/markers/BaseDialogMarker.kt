package markers

import androidx.fragment.app.DialogFragment

/** The callback screen is shown as a dialog. */
class BaseDialogMarker(val dialog: DialogFragment) : CallbackScreenMarker
