/*
 * Function0 factory keyed by kind. Kind 0 creates a ManagedCallback and registers it with the
 * owner registry's dispatcher before returning it. Any other kind builds an
 * OnBackPressedDispatcher with a kind-7 HostTask on the owner as its fallback. Each invoke creates
 * a new object.
 */
package app.compat;

import kotlin.jvm.functions.Function0;
import app.navigation.state.ManagedCallback;
import app.tasks.HostTask;

public final class SingletonProvider implements Function0
{
  public final int kind;
  public final CallbackHost owner;

  public SingletonProvider( final CallbackHost owner, final int kind ) {
    super();
    this.kind = kind;
    this.owner = owner;
  }

  private Object createValue( ) {
        switch (this.kind) {
            case 0: {
                final ManagedCallback callback = new ManagedCallback();
                this.owner.getRegistry().dispatcher.addCallback(callback);
                return callback;
            }
            default: {
                return new androidx.activity.OnBackPressedDispatcher(new HostTask(this.owner, 7));
            }
        }
    }
  
  @Override
  public final Object invoke() {
   return createValue();
  }
}
