/*
 * Empty abstract base class with no members or behavior of its own.
 */
package app.base3;

public abstract class AbstractBase {
}
