/*
 * Marker interface with no members. InjectedRowsFragment casts its generated component to this
 * type.
 */
package app.leanback;

public interface ComponentHolder {
}
