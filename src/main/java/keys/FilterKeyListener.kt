package keys

import android.view.View

/**
 * Key listener of the filter result header: the grid header's up and down keys of
 * [OnKeyListenerAdapter] (case 0), under the name the filter result screen calls.
 */
class FilterKeyListener(
    onUp: () -> Unit,
    onDown: () -> Unit,
) : View.OnKeyListener by OnKeyListenerAdapter(0, onUp, onDown)
