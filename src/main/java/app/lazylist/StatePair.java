/*
 * Mutable holder for two focus-selection holders, before and after.
 */
package app.lazylist;

import app.ui.compose4.FocusSelectionHolder;

public final class StatePair {
    public FocusSelectionHolder before;
    public FocusSelectionHolder after;
}
