/*
 * Empty marker interface with no members, used only as a type tag.
 */
package app.home.background;

public interface ContentMarker {
}
