/*
 * Holds a single shared flags constant whose value is zero.
 */
package transport.binder;

public abstract class Defaults {

  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    Defaults.class.getClassLoader();
  }
}
