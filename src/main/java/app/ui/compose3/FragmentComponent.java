/*
 * Marker interface with no members; the fragment casts its generated component to it.
 */
package app.ui.compose3;

public interface FragmentComponent {}
