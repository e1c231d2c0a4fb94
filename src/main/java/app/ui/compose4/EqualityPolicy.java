/*
 * Strategy that decides whether two given values count as equal.
 */
package app.ui.compose4;

public interface EqualityPolicy {
    boolean areEqual(Object obj, Object obj2);
}
