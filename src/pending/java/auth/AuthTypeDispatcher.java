/*
 * Function0 that, each time it is invoked, hands one fixed singleton to callback according to
 * selector and then returns Unit. Selector 0 sends CloseIntent; 1 and 5 send ConfirmClick; 2, 3, 4
 * and 6 send BackClick; 7 and 8 accept or decline a prompt; 9 and 11 send NavigateBack and 10
 * sends NavigateForward; 12 and 13 open or close a menu; 14 and 15 pick the first or second
 * choice; 16 and 17 send the personal-account and QR-code auth types.
 */
package auth;

import choices.FirstChoice;
import choices.SecondChoice;

import clicks.BackClick;
import clicks.ConfirmClick;

import com.ixdezo.tv.ui.auth.login.utils.ChooseAuthType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import intents.CloseIntent;

import app.version.Unit;

import menus.CloseMenu;
import menus.OpenMenu;

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionNavigationEvent.NavigateBack;
import navigation.NavigateForward;

import prompts.AcceptPrompt;
import prompts.DeclinePrompt;

public final class AuthTypeDispatcher implements Function0 {
    public final int selector;
    public final Function1 callback;


    /**
     * selector is not range-checked, so any int is accepted.
     */
    public AuthTypeDispatcher(int i, Function1 function1) {
        this.selector = i;
        this.callback = function1;
    }
    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                callback.invoke(CloseIntent.INSTANCE);
                break;
            case 1:
                callback.invoke(ConfirmClick.INSTANCE);
                break;
            case 2:
                callback.invoke(BackClick.INSTANCE);
                break;
            case 3:
                callback.invoke(BackClick.INSTANCE);
                break;
            case 4:
                callback.invoke(BackClick.INSTANCE);
                break;
            case 5:
                callback.invoke(ConfirmClick.INSTANCE);
                break;
            case 6:
                callback.invoke(BackClick.INSTANCE);
                break;
            case 7:
                callback.invoke(AcceptPrompt.INSTANCE);
                break;
            case 8:
                callback.invoke(DeclinePrompt.INSTANCE);
                break;
            case 9:
                callback.invoke(NavigateBack.INSTANCE);
                break;
            case 10:
                callback.invoke(NavigateForward.INSTANCE);
                break;
            case 11:
                callback.invoke(NavigateBack.INSTANCE);
                break;
            case 12:
                callback.invoke(OpenMenu.INSTANCE);
                break;
            case 13:
                callback.invoke(CloseMenu.INSTANCE);
                break;
            case 14:
                callback.invoke(FirstChoice.INSTANCE);
                break;
            case 15:
                callback.invoke(SecondChoice.INSTANCE);
                break;
            case 16:
                callback.invoke(ChooseAuthType.PERSONAL_ACCOUNT);
                break;
            case 17:
                callback.invoke(ChooseAuthType.QR_CODE);
                break;
            // Any selector outside 0-17, such as 18 or -1, sends MOBILE_NUMBER.
            default:
                callback.invoke(ChooseAuthType.MOBILE_NUMBER);
                break;
        }

        // Whatever callback returns is dropped.
        return Unit.INSTANCE;
    }
}
