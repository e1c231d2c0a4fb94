/*
 * Empty marker type that injectFragment in HiltLeanbackFragment casts the component to.
 */
package app.ui.hilt;

public interface LeanbackComponentHolder {
}
