/*
 * Empty marker type that HiltFragment's injectFragment casts the generated component to.
 */
package app.ui.hilt;

public interface SearchComponentHolder {
}
