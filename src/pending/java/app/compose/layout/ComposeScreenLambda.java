/*
 * Saves the arguments of one of nine composable calls so that the same call can be run again when
 * the composer invokes this object with a composer and a changed-flags integer. The kind field
 * picks which argument layout applies. invoke casts the five untyped slots back to their types,
 * calls the matching composable and returns Unit. Three constructors fix the kind and map their
 * parameters into slots in their own way, while the general constructor fills the slots in
 * parameter order. A slot holding the wrong type fails only when invoke casts it, with a
 * ClassCastException.
 */
package app.compose.layout;

import app.account.state.PersonalAccountState;
import app.auth.mobile.MobileNumberState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.image.ImageComposables;
import androidx.compose.animation.core.Transition;
import app.ui.animation.TransitionContent;
import app.ui.animation.TransitionLayout;
import app.ui.animation.TransitionModifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.ContentScale;
import app.ui.modifier.ContentAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import app.ui.surface.DragState;
import app.ui.surface.SurfaceColors;
import app.ui.surface.SurfaceLayout;
import app.ui.surface.SurfaceScale;
import app.ui.surface.SurfaceShape;
import app.ui.widgets.ScreenRenderer;
import app.version.Unit;

import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberFragmentKt;
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountComposeKt;
import com.ixdezo.tv.ui.details.assetDetails.more_info.MoreInfoComposeKt;

/**
 * Holds up to five arguments in untyped fields; the meaning of each field depends on kind, and
 * each constructor fills them in its own order.
 */
public final class ComposeScreenLambda implements Function2 {
    /**
     * Values 0 to 7 select explicit cases, and any other value, including a negative one, falls
     * through to the default remote-image case.
     */
    public final int kind;
    public final Object action;
    public final Object callback;
    public final Object content;
    public final Object extra;
    public final Object payload;
    /**
     * The changed bitmask saved from the original call. On replay it is combined and passed
     * through updateChangedFlags, except for kind 5, which passes it raw as a second flag
     * argument.
     */
    public final int changedFlags;

    /**
     * Used for the kinds that have no dedicated constructor. For kind 0, action holds the state,
     * callback holds onAction, content and extra hold the two focus requesters, and payload holds
     * onChange.
     */
    public ComposeScreenLambda(Object action, Object callback, Object content, Object extra, Object payload, int changedFlags, int kind) {
        this.kind = kind;
        this.action = action;
        this.callback = callback;
        this.content = content;
        this.extra = extra;
        this.payload = payload;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The kind alone decides how the slots are read, so an object built for one layout but
        // given another kind fails at the first cast.
        switch (this.kind) {
            // These cases re-invoke a composable for recomposition, passing the saved arguments
            // back in the same order.
            case 0: {
                MobileNumberState state = (MobileNumberState) this.action;
                Function0 onAction = (Function0) this.callback;
                FocusRequester focusRequester = (FocusRequester) this.content;
                FocusRequester secondFocusRequester = (FocusRequester) this.extra;
                Function1 onChange = (Function1) this.payload;
                // The composer arrives as the first argument. The Integer second argument is only
                // cast and its value is ignored, because the saved changedFlags is used instead.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 into the saved flags forces the recomposed call to execute rather than
                // skip.
                MobileNumberFragmentKt.MobileNumberForm(state, onAction, focusRequester, secondFocusRequester, onChange, composer, RecomposeUtil.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 1: {
                // The slots follow the kind 1 constructor, so ScreenRenderer's parameter order
                // means reading content, then payload, then callback, then extra.
                String text = (String) this.action;
                FocusRequester focusRequester = (FocusRequester) this.content;
                Function1 onChange = (Function1) this.payload;
                Function0 onAction = (Function0) this.callback;
                Modifier uiState = (Modifier) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ScreenRenderer.renderTextField(text, focusRequester, onChange, onAction, uiState, composer, RecomposeUtil.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 2: {
                // The content lambda sits in payload, after the four surface parameters.
                SurfaceShape shape = (SurfaceShape) this.action;
                SurfaceColors colors = (SurfaceColors) this.callback;
                SurfaceScale scale = (SurfaceScale) this.content;
                DragState dragState = (DragState) this.extra;
                androidx.compose.runtime.internal.a_2 composable = (androidx.compose.runtime.internal.a_2) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SurfaceLayout.Surface(shape, colors, scale, dragState, composable, composer, RecomposeUtil.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 3: {
                // The title comes from callback and the subtitle from extra, as the kind 3
                // constructor stores them.
                Modifier uiState = (Modifier) this.action;
                FocusRequester focusRequester = (FocusRequester) this.content;
                String title = (String) this.callback;
                String subtitle = (String) this.extra;
                Function1 onChange = (Function1) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                MoreInfoComposeKt.TrailerButton(uiState, focusRequester, title, subtitle, onChange, composer, RecomposeUtil.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 4: {
                // Same slot layout as kind 0, with a PersonalAccountState in action. It is built
                // through the general constructor.
                PersonalAccountState state = (PersonalAccountState) this.action;
                Function0 onAction = (Function0) this.callback;
                FocusRequester focusRequester = (FocusRequester) this.content;
                FocusRequester secondFocusRequester = (FocusRequester) this.extra;
                Function1 onChange = (Function1) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PersonalAccountComposeKt.PersonalAccountForm(state, onAction, focusRequester, secondFocusRequester, onChange, composer, RecomposeUtil.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            case 5: {
                // For this kind, callback holds onClick and action holds onDismiss, matching the
                // constructor below.
                Function0 onClick = (Function0) this.callback;
                Function0 onDismiss = (Function0) this.action;
                // The three strings sit in content, extra and payload, in the order renderDialog
                // takes them after the two callbacks.
                String title = (String) this.content;
                String message = (String) this.extra;
                String confirmText = (String) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here changedFlags is passed as the second flag argument unchanged, while the
                // first is forced to 1.
                ScreenRenderer.renderDialog(onClick, onDismiss, title, message, confirmText, composer, RecomposeUtil.updateChangedFlags(1), this.changedFlags);
                break;
            }
            case 6: {
                // Only action is cast. The other four slots go through untyped as the first four
                // arguments of the call, so their types are not checked here.
                androidx.compose.runtime.internal.a_2 composable = (androidx.compose.runtime.internal.a_2) this.action;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // This case ORs 1 in after the update, unlike the others, which OR before it.
                int changed = RecomposeUtil.updateChangedFlags(this.changedFlags) | 1;
                composable.l(this.callback, this.content, this.extra, this.payload, composer, changed);
                break;
            }
            case 7: {
                Transition transition = (Transition) this.action;
                TransitionModifier transitionModifier = (TransitionModifier) this.callback;
                TransitionContent transitionContent = (TransitionContent) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // With saved flags 6, the value handed to updateChangedFlags is 6 | 1 = 7.
                int changed = RecomposeUtil.updateChangedFlags(this.changedFlags | 1);
                // Content and extra are passed untyped between the modifier and the content.
                TransitionLayout.Content(transition, transitionModifier, this.content, this.extra, transitionContent, composer, changed);
                break;
            }
            // Reached for every kind outside 0 to 7.
            default: {
                Modifier uiState = (Modifier) this.action;
                coil.compose.AsyncImagePainter painter = (coil.compose.AsyncImagePainter) this.callback;
                String description = (String) this.content;
                ContentAlignment alignment = (ContentAlignment) this.extra;
                ContentScale scaleMode = (ContentScale) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ImageComposables.RemoteImage(uiState, painter, description, alignment, scaleMode, composer, RecomposeUtil.updateChangedFlags(this.changedFlags | 1));
                break;
            }
        }
        // Every case returns Unit, because Function2 requires a result even though the call is
        // made only for its side effects.
        return Unit.INSTANCE;
    }

    /**
     * Selects kind 1; note the field order differs from the general constructor.
     */
    public ComposeScreenLambda(String text, FocusRequester focusRequester, Function1 onChange, Function0 onAction, Modifier uiState, int changedFlags) {
        // case 1 in invoke reads the slots back with this same mapping, so changing one side
        // requires changing the other.
        this.kind = 1;
        this.action = text;
        this.content = focusRequester;
        this.payload = onChange;
        this.callback = onAction;
        this.extra = uiState;
        this.changedFlags = changedFlags;
    }

    /**
     * Selects kind 5; the flags argument is not stored.
     */
    public ComposeScreenLambda(Function0 onClick, Function0 onDismiss, String title, String message, String confirmText, int flags, int changedFlags) {
        // onClick goes into callback and onDismiss into action, so swapping the two Function0
        // arguments at a call site swaps the click and dismiss behaviour.
        this.kind = 5;
        this.callback = onClick;
        this.action = onDismiss;
        this.content = title;
        this.extra = message;
        this.payload = confirmText;
        this.changedFlags = changedFlags;
    }

    /**
     * Selects kind 3, with title stored in callback and subtitle in extra.
     */
    public ComposeScreenLambda(Modifier uiState, FocusRequester focusRequester, String title, String subtitle, Function1 onChange, int changedFlags) {
        // The FocusRequester goes into content rather than callback, which matches the casts in
        // case 3.
        this.kind = 3;
        this.action = uiState;
        this.content = focusRequester;
        this.callback = title;
        this.extra = subtitle;
        this.payload = onChange;
        this.changedFlags = changedFlags;
    }
}
