/*
 * Closes a DrmErrorDialogFragment when invoked: it posts an empty result under key_dialog_close to
 * the parent fragment manager, then dismisses the dialog. Both variant values take the same steps.
 */
package drm.error;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import app.version.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogCloseAction
  implements Function0 {
  public final DrmErrorDialogFragment owner;

  public final int variant;

  public DialogCloseAction(DrmErrorDialogFragment owner, int variant) {
    super();
    this.variant = variant;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        Bundle empty0 = BundleKt.bundleOf();
        // Listeners registered on the parent fragment manager for key_dialog_close receive this
        // empty bundle before the dialog is dismissed.
        owner.getParentFragmentManager().setFragmentResult("key_dialog_close", empty0);
        owner.dismiss();
        return Unit.INSTANCE;
      default:
        Bundle empty1 = BundleKt.bundleOf();
        owner.getParentFragmentManager().setFragmentResult("key_dialog_close", empty1);
        owner.dismiss();
        return Unit.INSTANCE;
    }
  }
}
