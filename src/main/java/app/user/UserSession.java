/*
 * Adds no members and exposes the UserSessionStore contract under another name.
 */
package app.user;

public interface UserSession extends UserSessionStore {}
