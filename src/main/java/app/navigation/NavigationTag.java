/*
 * Empty marker interface with no supertypes and no members.
 */
package app.navigation;

public interface NavigationTag { }
