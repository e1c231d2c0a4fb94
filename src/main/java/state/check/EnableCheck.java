/*
 * Contract for a single check that reports whether something is enabled.
 */
package state.check;

public interface EnableCheck {
    boolean isEnabled();
}
