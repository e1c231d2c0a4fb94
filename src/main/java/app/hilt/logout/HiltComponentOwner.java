/*
 * Empty marker interface; LogoutDialogFragmentBase casts its generated component to it.
 */
package app.hilt.logout;

public interface HiltComponentOwner {
}
