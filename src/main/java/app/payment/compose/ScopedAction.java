/*
 * Zero-argument callback that passes its stored payment method to invokable and returns
 * Unit.INSTANCE.
 */
package app.payment.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.payment.model.PaymentMethodUi;

import app.version.Unit;

public final class ScopedAction implements Function0 {
  public final int variant;
  public final Function1 invokable;
  public final PaymentMethodUi paymentMethod;

  public ScopedAction(Function1 function1, PaymentMethodUi paymentMethodUi, int i) {
    this.variant = i;
    this.invokable = function1;
    this.paymentMethod = paymentMethodUi;
  }

  @Override
  public final Object invoke() {
    // Both branches do the same work, so every variant value, including ones with no case, makes
    // one invokable call with paymentMethod.
    switch (this.variant) {
      case 0:
        PaymentMethodUi paymentMethodUi = this.paymentMethod;
        this.invokable.invoke(paymentMethodUi);
        return Unit.INSTANCE;
      default:
        PaymentMethodUi paymentMethodUi2 = this.paymentMethod;
        this.invokable.invoke(paymentMethodUi2);
        return Unit.INSTANCE;
    }
  }
}
