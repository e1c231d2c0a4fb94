package app.animation.core;

/**
 * Defines a factory that produces animation based on specified converter
 */
public interface AnimationFactory {
  public VectorizedAnimation createAnimation(TwoWayConverter converter);
}
