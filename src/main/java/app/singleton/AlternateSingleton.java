/*
 * Holds one eagerly created shared instance in INSTANCE and adds no members.
 */
package app.singleton;

public final class AlternateSingleton extends SingletonBase {

  public static final AlternateSingleton INSTANCE = new AlternateSingleton();

}
