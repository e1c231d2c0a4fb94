/*
 * Runnable whose kind, fixed at construction, picks the work. Kind 0 invalidates the activity's
 * options menu, and any other kind passes the activity to the static ComponentActivity.d.
 */
package app.compat;

import androidx.activity.ComponentActivity;

public final class ActivityTask implements Runnable
{
  public final int kind;
  public final ComponentActivity activity;

  public ActivityTask( final ComponentActivity activity, final int kind ) {
    super();
    this.kind = kind;
    this.activity = activity;
  }

  private void onPretick ( ) {
        switch (this.kind) {
            case 0: {
                final int ignored = ComponentActivity.V;
                // This only marks the menu as changed so that it is recreated.
                this.activity.invalidateOptionsMenu();
                break;
            }
            default: {
                ComponentActivity.d((ComponentActivity)this.activity);
                break;
            }
        }
    }
  
  @Override
  public final void run() {
   onPretick();
  }
}
