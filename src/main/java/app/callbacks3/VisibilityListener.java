/*
 * Single-method callback that receives the new visibility as a boolean.
 */
package app.callbacks3;

public interface VisibilityListener {
  public void onVisibilityChanged(boolean visible);
}
