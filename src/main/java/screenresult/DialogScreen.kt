package screenresult

import androidx.fragment.app.DialogFragment

/** A callback screen that is a dialog; the home navigation shows it as one. */
class DialogScreen(val dialog: DialogFragment) : CallbackScreenResult
