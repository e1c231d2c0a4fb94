/*
 * Packages one AnimationState as a no-argument Function0, so code that only invokes callbacks can
 * end that state's run.
 */
package app.animation.core;

import kotlin.jvm.functions.Function0;

import app.version.Unit;

/**
 * Marks the state as not running and returns Unit.
 */
public final class ResetIsRunningAction implements Function0 {
  public final int variant;
  public final AnimationState state;

  public ResetIsRunningAction(int i, AnimationState animationState) {
    this.variant = i;
    this.state = animationState;
  }

  @Override
  public final Object invoke() {
    // Both branches clear the same flag, so the variant given to the constructor never changes the
    // outcome, and repeated calls only write false again.
    switch (this.variant) {
      case 0:
        AnimationState animationState = this.state;
        animationState.isRunning = false;
        break;
      default:
        AnimationState animationState2 = this.state;
        animationState2.isRunning = false;
        break;
    }
    return Unit.INSTANCE;
  }
}
