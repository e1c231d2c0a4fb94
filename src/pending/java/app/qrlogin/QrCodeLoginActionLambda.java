/*
 * Zero-argument action bound to a QrCodeLoginViewModel, where kind selects the effect. 0 requests
 * a new code and 1 retries. 2 and 3 schedule a refresh after 2000 ms and then replace the state
 * with a copy. Any other kind sends the auth navigation event. Every branch returns Unit.
 */
package app.qrlogin;

import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginViewModel;

import kotlin.jvm.functions.Function0;
import app.login2.AuthNavigationEvent;
import app.version.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import qrcode.state.QrCodeLoginState;

public final class QrCodeLoginActionLambda implements Function0 {
  public final int kind;
  public final QrCodeLoginViewModel viewModel;

  public QrCodeLoginActionLambda(QrCodeLoginViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        this.viewModel.getNewCode();
        return Unit.INSTANCE;

      case 1:
        this.viewModel.retry();
        return Unit.INSTANCE;

      case 2: {
        QrCodeLoginViewModel vm = this.viewModel;
        vm.scheduleRefresh(2000L);
        MutableStateFlow flow = vm.stateFlow;
        Object oldState;
        // Compare-and-set loop: if another update changes the state between the read and the
        // write, the copy is rebuilt from the newer value and retried.
        do {
          oldState = flow.getValue();
        } while (!flow.compareAndSet(oldState, QrCodeLoginState.copy((QrCodeLoginState) oldState, null, null, null, false, false, null, 47)));
        return Unit.INSTANCE;
      }

      case 3: {
        QrCodeLoginViewModel vm = this.viewModel;
        vm.scheduleRefresh(2000L);
        MutableStateFlow flow = vm.stateFlow;
        Object oldState;
        // Same retrying update as kind 2, so kinds 2 and 3 act identically.
        do {
          oldState = flow.getValue();
        } while (!flow.compareAndSet(oldState, QrCodeLoginState.copy((QrCodeLoginState) oldState, null, null, null, false, false, null, 47)));
        return Unit.INSTANCE;
      }

      default:
        this.viewModel.authNavigationHolder.send(AuthNavigationEvent.INSTANCE);
        return Unit.INSTANCE;
    }
  }
}
