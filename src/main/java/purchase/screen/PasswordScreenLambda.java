/*
 * Two-level Compose content for the password dialog, selected by switchIndex. Index 0 hands an
 * index-1 instance of this class to ScreenScaffold. Index 1 reads the owner fragment's loading and
 * error LiveData, remembers callbacks bound to that fragment, and passes them with the fragment's
 * texts and focus requesters to PasswordControlScreen. Each remembered callback is rebuilt when
 * the fragment instance changes; the error callback is also rebuilt when the message changes.
 */
package purchase.screen;

import androidx.lifecycle.LiveData;

import androidx.compose.ui.focus.FocusRequester;

import app.tv.details.DispatchingLambda;

import scaffold.ScreenScaffold;

import com.selletix.presentation.tv.packages.core.subscription.purchase.AbstractPasswordControlFragmentKt;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "Convert2Lambda"})
public final class PasswordScreenLambda implements kotlin.jvm.functions.Function2 {
    // 0 selects the scaffold wrapper; any other value selects the screen body.
    public final int switchIndex;
    public final BaseComposeDialogFragment owner;

    public PasswordScreenLambda(BaseComposeDialogFragment repository, int switchIndex) {
        this.switchIndex = switchIndex;
        this.owner = repository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (switchIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                int argument = (Integer) obj2;
                // Same skip test as the index-1 branch below: low flag bits equal to 2 let the
                // composer skip this group.
                if (composer.shouldExecute((argument & 3) != 2, argument & 1)) {
                    // The index-1 instance is passed through o1.f_2.d under a fixed key and handed
                    // to ScreenScaffold.render along with the composer.
                    ScreenScaffold.render((kotlin.jvm.functions.Function2) o1.f_2.d(-778156095, new PasswordScreenLambda(owner, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int argument = (Integer) obj2;
                if (composer.shouldExecute((argument & 3) != 2, argument & 1)) {
                    BaseComposeDialogFragment fragment = owner;
                    LiveData loadingData = fragment.createViewModel().isLoading;
                    // The LiveData's current value is given as the starting value, and the
                    // returned state's value becomes the first screen argument.
                    Boolean visible = (Boolean) LiveDataStateKt.observeLiveData(loadingData, loadingData.getValue(), composer, 0).getValue();
                    LiveData messageData = fragment.createViewModel().errorMessage;
                    String message = (String) LiveDataStateKt.observeLiveData(messageData, messageData.getValue(), composer, 0).getValue();
                    // A null error message becomes an empty string, so neither the screen nor the
                    // error callback's key ever sees null.
                    if (message == null) {
                        message = "";
                    }
                    // Every remembered callback follows this pattern: read the next remembered
                    // slot, then build and store a new callback when the slot is empty or a
                    // different fragment instance is seen.
                    boolean ownerChanged = composer.changedInstance(fragment);
                    // Remembered slots are read by position, so the five remember blocks must keep
                    // this order and none may become conditional, or later slots would be read
                    // into the wrong callbacks.
                    Object backAction = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (ownerChanged || backAction == empty) {
                        // Per ViewModelCallback, index 0 calls the fragment's resetFocus(); the
                        // result goes into the screen's onBack argument.
                        backAction = new ViewModelCallback(fragment, 0);
                        composer.updateRememberedValue(backAction);
                    }
                    kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) backAction;
                    String subtitle = fragment.getTitle();
                    String description = fragment.getSubtitle();
                    String hint = fragment.getPasswordHint(composer, 0);
                    boolean ownerChangedForSubmit = composer.changedInstance(fragment);
                    Object submitAction = composer.rememberedValue();
                    if (ownerChangedForSubmit || submitAction == empty) {
                        // Index 1 of ViewModelCallback invokes the fragment's back action when
                        // called.
                        submitAction = new ViewModelCallback(fragment, 1);
                        composer.updateRememberedValue(submitAction);
                    }
                    kotlin.jvm.functions.Function0 onSubmit = (kotlin.jvm.functions.Function0) submitAction;
                    int maxPinLength = fragment.getMaxPinLength();
                    FocusRequester focusRequester = fragment.getFocusRequester();
                    ArrayList optionItems = fragment.getPendingItems();
                    String enterButtonText = fragment.getEnterButtonText(composer, 0);
                    boolean cancellable = fragment.isCancellable();
                    boolean ownerChangedForChange = composer.changedInstance(fragment);
                    Object changeAction = composer.rememberedValue();
                    if (ownerChangedForChange || changeAction == empty) {
                        changeAction = new DialogCallback(fragment, 0);
                        composer.updateRememberedValue(changeAction);
                    }
                    kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) changeAction;
                    kotlin.jvm.functions.Function0 negativeAction = fragment.getNegativeAction();
                    FocusRequester backFocusRequester = fragment.getSecondaryFocusRequester();
                    // The message is part of the key, so new error text rebuilds this callback
                    // with that text captured; bitwise | evaluates both changed() calls, keeping
                    // slot positions stable, where || could skip the second.
                    boolean messageChanged = composer.changedInstance(fragment) | composer.changed(message);
                    Object errorAction = composer.rememberedValue();
                    if (messageChanged || errorAction == empty) {
                        errorAction = new DispatchingLambda(2, fragment, message);
                        composer.updateRememberedValue(errorAction);
                    }
                    kotlin.jvm.functions.Function1 onErrorChange = (kotlin.jvm.functions.Function1) errorAction;
                    int initialIndex = fragment.getInitialIndex();
                    kotlin.jvm.functions.Function1 resultCallback = fragment.getResultCallback();
                    boolean ownerChangedForCancel = composer.changedInstance(fragment);
                    Object cancelAction = composer.rememberedValue();
                    if (ownerChangedForCancel || cancelAction == empty) {
                        // DialogCallback index 1 is cast at the call and passed as
                        // PasswordControlScreen's last callback argument.
                        cancelAction = new DialogCallback(fragment, 1);
                        composer.updateRememberedValue(cancelAction);
                    }
                    // The next button's Enter key submits through onChange with the focus manager.
                    kotlin.jvm.functions.Function1 onEnterKey = EnterKeyActionKt.enterKeyAction(onChange, composer, 0);
                    // The field takes a password of any length and any characters.
                    kotlin.jvm.functions.Function1 acceptAll = text -> Boolean.TRUE;
                    // Arguments line up by position with PurchaseFormContent's call to the same
                    // function: the message sits where that class passes title, getMaxPinLength()
                    // where it passes style, and Integer.MAX_VALUE where it passes errorCode. The
                    // trailing 0, 0 flags mark no argument as known unchanged, so the callee
                    // checks each one itself.
                    AbstractPasswordControlFragmentKt.PasswordControlScreen(
                            visible,
                            onBack,
                            message,
                            subtitle,
                            description,
                            hint,
                            onSubmit,
                            maxPinLength,
                            focusRequester,
                            optionItems,
                            enterButtonText,
                            // The next button, the one way to confirm: shown on the PIN screen too, which can't be cancelled.
                            true,
                            onEnterKey,
                            negativeAction,
                            backFocusRequester,
                            false,
                            onErrorChange,
                            Integer.MAX_VALUE,
                            acceptAll,
                            (kotlin.jvm.functions.Function1) cancelAction,
                            composer,
                            0,
                            0
                    );
                } else {
                    // Reached only when skipping was allowed; the output from the previous
                    // composition is kept.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
