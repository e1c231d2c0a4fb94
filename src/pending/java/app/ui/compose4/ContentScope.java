/*
 * Interface that joins the LayoutScope and CompositionScope contracts into one scope type and adds
 * no members.
 */
package app.ui.compose4;

import app.layout.LayoutScope;

public interface ContentScope extends LayoutScope, CompositionScope {
}
