/*
 * Adapts OTP popup data and two Function0 callbacks to a Compose Function2 taking a Composer and
 * an Integer changed mask. The kind field picks what invoke emits: kind 1 renders
 * LoginPopupContent and skips its group when shouldExecute returns false. Every other kind calls
 * OtpPopup every time, with flags from updateChangedFlags(1). The constructor that takes details
 * first fixes kind at 2, so its instances always take the default branch.
 */
package app.compose.layout;

import otpstate.OtpPopupData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberFormKt;
import app.version.Unit;

import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpComposeKt;

public final class OtpScreenLambda implements Function2 {
    public final OtpPopupData details;
    public final int kind;
    public final Function0 onClick;
    public final Function0 onDismiss;

    public OtpScreenLambda(OtpPopupData details, Function0 action, Function0 action2, int flags) {
        this.kind = 2;
        this.details = details;
        this.onClick = action;
        this.onDismiss = action2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // A mask whose two low bits equal 2, such as 6, tells shouldExecute that the
                // parameters are unchanged; a mask of 3 reports a change.
                if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    MobileNumberFormKt.LoginPopupContent(this.details, this.onClick, this.onDismiss, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch never checks for skipping; OtpPopup gets the details, both callbacks
                // and the flags from updateChangedFlags(1).
                int changed = RecomposeUtil.updateChangedFlags(1);
                OtpComposeKt.OtpPopup(this.details, this.onClick, this.onDismiss, composer4, changed);
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor that sets kind directly: 1 selects the login popup and any other value selects
     * OtpPopup.
     */
    public OtpScreenLambda(Function0 action, Function0 action2, OtpPopupData details, int kind) {
        this.kind = kind;
        this.onClick = action;
        this.onDismiss = action2;
        this.details = details;
    }
}
