/*
 * Empty marker type; HiltRowsFragment casts its generated component to it.
 */
package presentation.hilt;

public interface GeneratedEntryPoint {}
