package callbacks

import android.view.View

/**
 * A callback a hosted screen registers with its navigator, over one of the screen's layouts;
 * [kind] tells which of the screen's callbacks it is.
 */
class LayoutCallback(val layout: View, val kind: Int)
