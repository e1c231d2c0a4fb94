/*
 * Empty abstract class with no members, usable only as a common supertype.
 */
package ui.screen;

public abstract class EmptyBase {
}
