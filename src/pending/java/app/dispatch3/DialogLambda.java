/*
 * Compose content lambda that calls one of four composable functions, chosen by kind, with up to
 * six stored arguments and the Composer given to invoke. The two typed constructors fix kind to 2
 * and 3 and put each argument in the slot its branch reads. The general constructor takes kind
 * from its last parameter and fills the slots in order. Every branch requires the second argument
 * to be an Integer: null throws NullPointerException and another type throws ClassCastException.
 * Every branch returns Unit.INSTANCE.
 */
package app.dispatch3;

import android.graphics.Bitmap;

import app.analytics.switchmap.BitmapLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import androidx.compose.ui.focus.FocusRequester;
import app.ui.render.ScreenRenderer;
import androidx.compose.ui.Modifier;
import app.version.Unit;
import domain.state.DetailModel;
import qrcode.state.QrCodeLoginState;

import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginFragmentKt;

import java.util.ArrayList;

public final class DialogLambda implements Function2 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    /**
     * 0 renders the detail screen, 1 the QR code login content, 2 calls e_2.d, and 3 or any other
     * value calls BitmapLoader.load.
     */
    public final int kind;

    /**
     * Fixes kind 2 and fills the slots in the order branch 2 reads them: arg3 the modifier, arg4
     * the action, and arg0 to arg2 and arg5 the four strings.
     */
    public DialogLambda(Modifier uiState, Function0 action, String str, String str2, String str3, String str4, int i) {
        this.kind = 2;
        this.arg3 = uiState;
        this.arg4 = action;
        this.arg0 = str;
        this.arg1 = str2;
        this.arg2 = str3;
        this.arg5 = str4;
    }

    /**
     * Callers must place each argument in the slot the chosen branch casts it from, because a
     * mismatch throws ClassCastException only when invoke runs, not here.
     */
    public DialogLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i, int i2) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = obj5;
        this.arg5 = obj6;
    }

    @Override // app.functional.Action2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // arg3 must be an ArrayList and arg5 a DetailModel. The strings come from arg0 to
                // arg2 in that order.
                ScreenRenderer.renderDetailScreen((String) this.arg0, (String) this.arg1, (String) this.arg2, (ArrayList) this.arg3, (Integer) this.arg4, (DetailModel) this.arg5, composer, RecomposeUtil.changedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                QrCodeLoginFragmentKt.QrCodeLoginContent((Function0) this.arg0, (Function0) this.arg1, (QrCodeLoginState) this.arg2, (FocusRequester) this.arg3, (FocusRequester) this.arg4, (Function0) this.arg5, composer, RecomposeUtil.changedFlags(27649));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                com.bumptech.glide.e_2.d((Modifier) this.arg3, (Function0) this.arg4, (String) this.arg0, (String) this.arg1, (String) this.arg2, (String) this.arg5, composer, RecomposeUtil.changedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                BitmapLoader.load((Function0) this.arg3, (String) this.arg0, (String) this.arg1, (String) this.arg2, (String) this.arg4, (Bitmap) this.arg5, composer, RecomposeUtil.changedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 3, which the default branch handles, and fills the slots as BitmapLoader.load
     * reads them: arg3 the action, arg0 to arg2 and arg4 the strings, and arg5 the bitmap.
     */
    public DialogLambda(Function0 action, String str, String str2, String str3, String str4, Bitmap bitmap, int i) {
        this.kind = 3;
        this.arg3 = action;
        this.arg0 = str;
        this.arg1 = str2;
        this.arg2 = str3;
        this.arg4 = str4;
        this.arg5 = bitmap;
    }
}
