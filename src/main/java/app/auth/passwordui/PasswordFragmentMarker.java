/*
 * Empty interface; PersonalAccountPasswordFragmentBase casts its generated component to it during
 * injection.
 */
package app.auth.passwordui;

public interface PasswordFragmentMarker {
}
