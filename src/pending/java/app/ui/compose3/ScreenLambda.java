package app.ui.compose3;

// Piece: imports of ScreenLambda layouts 1, 2 and 3, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.runtime.internal.a_2;
*/
// Piece: imports of ScreenLambda layouts 1, 2 and 3, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.auth.state.ChangeAuthPasswordState;
*/
// Piece: imports of ScreenLambda layouts 1, 2 and 3, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.ui.focus.FocusRequester;
*/
// Piece: imports of ScreenLambda layouts 1, 2 and 3, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordFragmentKt;
*/
// Piece: ScreenLambda layouts 1, 2 and 3 (the generic and change-password constructors, their cases), constructed by no line of the tree; waits in src/pending/java.
/*
    public ScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i2, int i) {
        this.label = i;
        first = obj;
        second = obj2;
        third = obj3;
        fourth = obj4;
        fifth = obj5;
        sixth = obj6;
        changed = i2;
    }
*/
// Piece: ScreenLambda layouts 1, 2 and 3 (the generic and change-password constructors, their cases), constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * Layout 3: handles go into fourth to sixth and actions into second and third, which the
     * default branch expects.
     */
// Piece: ScreenLambda layouts 1, 2 and 3 (the generic and change-password constructors, their cases), constructed by no line of the tree; waits in src/pending/java.
/*
    public ScreenLambda(ChangeAuthPasswordState state, FocusRequester focusRequesterHandle, FocusRequester focusRequesterHandle2, FocusRequester focusRequesterHandle3, Function0 action, Function0 action2, int i2) {
        this.label = 3;
        this.first = state;
        this.fourth = focusRequesterHandle;
        this.fifth = focusRequesterHandle2;
        this.sixth = focusRequesterHandle3;
        this.second = action;
        this.third = action2;
        this.changed = i2;
    }
*/
// Piece: ScreenLambda layouts 1, 2 and 3 (the generic and change-password constructors, their cases), constructed by no line of the tree; waits in src/pending/java.
/*
            case 1: {
                a_2 field = (a_2) first;
                Boolean flag = (Boolean) third;
                Composer composer = (Composer) obj;

                ((Integer) obj2).getClass();
                // Here bit 0 is set after the flags are updated, unlike the other cases.
                int flags = RecomposeUtil.updateChangedFlags(changed) | 1;
                field.f(second, flag, fourth, fifth, sixth, composer, flags);
                break;
            }
            case 2: {
                ChangeAuthPasswordState state = (ChangeAuthPasswordState) first;
                FocusRequester handle4 = (FocusRequester) second;
                FocusRequester handle = (FocusRequester) third;
                FocusRequester handle2 = (FocusRequester) fourth;
                FocusRequester handle3 = (FocusRequester) fifth;
                Function1 field3 = (Function1) sixth;

                ((Integer) obj2).intValue();
                // Label 2 has no dedicated constructor and must be built with the generic one.
                ChangeAuthPasswordFragmentKt.PasswordFields(state, handle4, handle, handle2, handle3, field3, (Composer) obj, RecomposeUtil.updateChangedFlags(changed | 1));
                break;
            }
            default: {
                ChangeAuthPasswordState state = (ChangeAuthPasswordState) first;
                FocusRequester handle = (FocusRequester) fourth;
                FocusRequester handle2 = (FocusRequester) fifth;
                FocusRequester handle3 = (FocusRequester) sixth;
                Function0 action23 = (Function0) second;
                Function0 field4 = (Function0) third;

                ((Integer) obj2).intValue();
                ChangeAuthPasswordFragmentKt.DescriptionScreenPart(state, handle, handle2, handle3, action23, field4, (Composer) obj, RecomposeUtil.updateChangedFlags(changed | 1));
                break;
            }
*/
