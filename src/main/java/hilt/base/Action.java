/*
 * Callback with a single method that takes no arguments and returns nothing.
 */
package hilt.base;

public interface Action {
  void execute();
}
