/*
 * Empty marker interface; injectIfNeeded casts the generated component to it before use.
 */
package app.tv.cards;

public interface HiltEntryPoint {
}
