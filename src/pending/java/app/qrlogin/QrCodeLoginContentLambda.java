/*
 * Compose content for the QR login fragment, where kind picks the level. Kind 0 wraps a remembered
 * kind-1 lambda in ScreenScaffold. Kind 1 draws QrCodeLoginScreen with a remembered action and the
 * fragment's view model. Both levels skip their body when the composer allows it.
 */
package app.qrlogin;

import app.compose.ComposeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import scaffold.ScreenScaffold;
import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import app.version.Unit;
import app.widgets.SwitchAction;

import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginFragment;
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginFragmentKt;
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginViewModel;

public final class QrCodeLoginContentLambda implements Function2 {
  public final int kind;
  public final QrCodeLoginFragment fragment;

  public QrCodeLoginContentLambda(QrCodeLoginFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object a, Object b) {
    switch (this.kind) {
      case 0: {
        Composer composer = (Composer) a;
        int flags = ((Integer) b).intValue();
        // Example: flags 2 gives (2 & 3) == 2, so the first argument is false and the composer may
        // skip this group.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
          // The kind-1 lambda is remembered under the fixed key, so recompositions reuse it rather
          // than creating a new one each time.
          ScreenScaffold.render(
              ComposeUtils.rememberComposableLambda(-1628116802, new QrCodeLoginContentLambda(this.fragment, 1), composer),
              composer, 6);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) a;
        int flags = ((Integer) b).intValue();
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
          QrCodeLoginFragment argFragment = this.fragment;
          boolean changed = composer.changed(argFragment);
          Object existing = composer.rememberedValue();
          // The action is rebuilt only when the fragment changed or nothing was remembered yet;
          // otherwise the same instance is passed on, which keeps the screen's input stable.
          if (changed || existing == ComposerConstants.EMPTY) {
            existing = new SwitchAction(argFragment, 27);
            composer.updateRememberedValue(existing);
          }
          QrCodeLoginFragmentKt.QrCodeLoginScreen((Function0) existing, (QrCodeLoginViewModel) argFragment.viewModelLazy.getValue(), composer, 0);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
