package app.animation.core;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;

/**
 * Defines a factory that produces animation based on specified converter
 */
public interface AnimationFactory {
  public VectorizedAnimationSpec createAnimation(TwoWayConverter converter);
}
