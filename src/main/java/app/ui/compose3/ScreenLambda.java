/*
 * Restart callback that calls the personal-account-not-connected content composable again with the
 * arguments it captured. The constructor sets label 0, so invoke takes that single case. The
 * incoming Integer is unboxed but otherwise unused. Bit 0 is OR-ed into the saved changed flags
 * before updateChangedFlags processes them.
 */
package app.ui.compose3;


import app.state2.PersonalAccountNotConnectedState;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedViewKt;

public final class ScreenLambda implements Function2 {

    public final int label;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object sixth;
    public final Object fifth;
    public final int changed;


    public ScreenLambda(PersonalAccountNotConnectedState state, Function0 onBack, Function0 onContinue, Function0 onRetry, Function1 observer, Function0 onLogin, int i3) {
        this.label = 0;
        first = state;
        second = onBack;
        third = onContinue;
        fourth = onRetry;
        // The observer goes into sixth and onLogin into fifth. invoke reads them back in that
        // crossed order, so any change must keep both sides matching.
        sixth = observer;
        fifth = onLogin;
        changed = i3;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (label) {
            case 0: {
                PersonalAccountNotConnectedState state = (PersonalAccountNotConnectedState) first;
                Function0 field = (Function0) second;
                Function0 action2 = (Function0) third;
                Function0 action3 = (Function0) fourth;
                Function1 field2 = (Function1) sixth;
                Function0 action4 = (Function0) fifth;

                ((Integer) obj2).intValue();
                MobileNumberNotConnectedViewKt.PersonalAccountNotConnectedContent(state, field, action2, action3, field2, action4, (Composer) obj, RecomposeUtil.updateChangedFlags(changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
