/*
 * Keeps the four arguments of one MobileNumberNotConnectedScreen call with its changed bits, and
 * each invoke composes that screen again with the Composer it is handed.
 */
package updates;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedViewKt;
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart lambda of the not-connected screen: re-runs MobileNumberNotConnectedScreen with the
 * arguments of the call that registered it. Kind 2 is the only kind its callers build.
 */
public final class ScreenUpdateLambda implements Function2 {
    public final Function0 onLoginClick;
    public final MobileNumberNotConnectedViewModel viewModel;
    public final Function0 onHavePromocodeClick;
    public final Function0 onBackClick;
    /**
     * The caller's changed bits; invoke ORs in 1 before RecomposeUtil.updateChangedFlags, so 6
     * goes in as 7.
     */
    public final int changed;
    public final int kind;

    public ScreenUpdateLambda(Function0 onLoginClick, MobileNumberNotConnectedViewModel viewModel, Function0 onHavePromocodeClick, Function0 onBackClick, int changed, int kind) {
        this.onLoginClick = onLoginClick;
        this.viewModel = viewModel;
        this.onHavePromocodeClick = onHavePromocodeClick;
        this.onBackClick = onBackClick;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * The first argument must be a Composer and the second an Integer, or the casts throw
     * ClassCastException; the Integer's value is read but never used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        MobileNumberNotConnectedViewKt.MobileNumberNotConnectedScreen(this.onLoginClick, this.viewModel, this.onHavePromocodeClick, this.onBackClick, (Composer) obj, RecomposeUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
