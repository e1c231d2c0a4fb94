/*
 * Empty marker interface; HiltFragmentBase casts its generated component to this type during
 * injection.
 */
package app.hilt.ui;

public interface HiltComponentMarker {

}
