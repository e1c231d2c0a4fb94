/*
 * Holds one eagerly created shared instance in INSTANCE and adds no members.
 */
package app.singleton;

public final class DefaultSingleton extends SingletonBase {

  public static final DefaultSingleton INSTANCE = new DefaultSingleton();

}
