/*
 * Empty abstract base with no members, extended by the singleton classes here.
 */
package app.singleton;

public abstract class SingletonBase {

}
