/*
 * Composes the login-method chooser, a full-screen padded box with a key handler. The box holds a
 * column with a title and subtitle, then a column of buttons for mobile number, personal account
 * and, only when state.a is true, QR code, then an agreement text. An optional overlay follows the
 * column. Changed parameters are packed into a dirty mask that can skip the whole body, and each
 * remembered callback is rebuilt only when the parameter it captures has changed. Three remembered
 * focus requesters plus the caller's one are handed to the buttons' focus-property lambdas. On
 * exit, a restart lambda with the same arguments is registered for recomposition.
 */
package com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type;

import actions.IndexedAction;

import authscreen.BaseDialogFragment;
import authscreen.LoginScreenRestartLambda;

import clicks.SeasonListRowPreviewCreator;

import com.kyivstar.tv.nonmarket.R;

import app.ui.compose5.ComposeComponents;

import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ContentScope;
import composeruntime.EmptyMarker;
import app.ui.compose4.RecomposeUtil;
import composeruntime.RestartScope;
import androidx.compose.runtime.Composer;

import auth.AuthTypeDispatcher;

import drawing.Backgrounds;

import focus.FocusModifiers;
import androidx.compose.ui.focus.FocusRequester;

import app.tv.support.AppHelpers;

import app.focus.FocusPropertiesAction;

import fonts.FontWeights;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import graphics.ColorUtils;

import input.InputModifiers;

import keys.KeyHandler;

import layout.Arrangements;
import layout.BoxLayouts;
import layout.ColumnLayouts;
import layout.ColumnPolicy;
import layout.FillModifier;
import layout.Paddings;
import layout.SizeModifiers;

import x0.z0;

import measure.LayoutPolicy;

import app.subscription3.NavigationState;

import app.util.SharedHelpers;

import app.dispatch4.SwitchLambda;

import testing.TestTags;

import text.TextAppearance;

import textlayout.TextAlignment;

import androidx.compose.material3.TextKt;

import theme.ButtonSizes;
import app.theme.FontFamilies;
import app.theme.SpacingToken;
import app.theme.TextSpacing;

import ui.Alignments;
import compose.layout.HorizontalAlignment;
import ui.ModifierRoot;
import androidx.compose.ui.Modifier;

import units.UnitValue;

public abstract class ChooseAuthTypeFragmentKt {
    /**
     * changed carries the caller's flags in the same field layout that the checks below fill in.
     * showOverlay adds the overlay, and state.a decides whether the QR button appears.
     */
    public static final void ChooseLoginScreen(Function1 onAuthTypeSelected, Function0 onButtonFocused, FocusRequester focusRequester, boolean showOverlay, BaseDialogFragment state, Composer composer, int changed) {

        // Key 713753244 marks this function's restart group, which endRestartGroup closes on both
        // the run path and the skip path.
        composer.startRestartGroup(713753244);
        // Each parameter gets a bit field starting at bit 3*i+1. Its upper bit means the composer
        // saw a change and its lower bit means it saw none, so the first parameter gets 4 or 2.
        int dirty;
        if (composer.changedInstance(onAuthTypeSelected)) {
            dirty = 4;
        } else {
            dirty = 2;
        }
        // The caller's flags are merged in, so a change the caller already reported also sets bits
        // here.
        dirty |= changed;
        int flag;
        if (composer.changedInstance(onButtonFocused)) {
            flag = 32;
        } else {
            flag = 16;
        }
        dirty |= flag;
        // focusRequester is compared by equality through changed, while the two callbacks are
        // compared by identity through changedInstance.
        if (composer.changed(focusRequester)) {
            flag = 256;
        } else {
            flag = 128;
        }
        dirty |= flag;
        boolean changedOverlay = composer.changedBoolean(showOverlay);
        if (changedOverlay) {
            flag = 2048;
        } else {
            flag = 1024;
        }
        dirty |= flag;
        if (composer.changed(state)) {
            flag = 16384;
        } else {
            flag = 8192;
        }
        dirty |= flag;
        // Mask 9363 picks bit 0 and the lower bit of each field. With all five parameters
        // unchanged, dirty is 2+16+128+1024+8192 = 9362, so the first argument is false. A changed
        // parameter contributes its upper bit instead, which makes the argument true.
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            // Three focus requesters are created on first composition. holder3 goes on the
            // personal-account button, holder4 on the QR button, and holder2 is passed only to the
            // focus-property lambdas.
            Object remembered2 = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            FocusRequester focusStateHolder2 = (FocusRequester) (remembered2 == empty ? AppHelpers.createFocusRequester(composer) : remembered2);
            Object remembered3 = composer.rememberedValue();
            FocusRequester focusStateHolder3 = (FocusRequester) (remembered3 == empty ? AppHelpers.createFocusRequester(composer) : remembered3);
            Object remembered4 = composer.rememberedValue();
            FocusRequester focusStateHolder4 = (FocusRequester) (remembered4 == empty ? AppHelpers.createFocusRequester(composer) : remembered4);
            // 896 covers the focusRequester field, and a value of 256 means it changed. Every
            // block that captures focusRequester checks this value before reusing its remembered
            // copy.
            int focusFlags = dirty & 896;
            Object launchBlock = composer.rememberedValue();
            // The effect block captures focusRequester, so it is rebuilt when that parameter
            // changes or when nothing is remembered yet.
            if (focusFlags == 256 || launchBlock == empty) {
                launchBlock = new ChooseAuthTypeFragmentKt$ChooseLoginScreen$1$1(focusRequester, null);
                composer.updateRememberedValue(launchBlock);
            }
            // The key is a constant rather than focusRequester, so a new focusRequester changes
            // the block passed here but not the key.
            RecomposeUtil.launchEffect(composer, UnitValue.VALUE, (Function2) launchBlock);
            Object keyBlock = composer.rememberedValue();
            // The key handler captures no parameter, so it is built once and then kept.
            if (keyBlock == empty) {
                keyBlock = new KeyHandler(20);
                composer.updateRememberedValue(keyBlock);
            }
            Function1 keyAction = (Function1) keyBlock;
            ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
            // The chain applies the key handler, then full size, then the app background, then
            // equal padding on all four sides. Because padding comes after the background, the
            // background spans the full size and only the content is inset.
            Modifier keyModifier = InputModifiers.onEvent(modifierRoot, keyAction);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            Modifier backgroundModifier = Backgrounds.background(keyModifier.then(fillMaxSize), SharedHelpers.getColorValue(R.color.app_background_color, composer), ColorUtils.defaultShape);
            float screenPadding = SpacingToken.screenPadding;
            Modifier boxStart = Paddings.padding(backgroundModifier, screenPadding, screenPadding, screenPadding, screenPadding);
            // Emits the root box layout node.
            LayoutPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false);
            // The 64-bit compound key is folded into an int by XOR of its two halves. For a key of
            // 0x0000000500000003 the hash is 5 ^ 3 = 6.
            long boxKey = composer.compoundKeyHash;
            int boxKeyHash = (int) (boxKey ^ boxKey >>> 32);
            ContentScope boxLocals = composer.currentLocalMap();
            Modifier boxModifier = androidx.compose.ui.b_2.c(composer, boxStart);
            Function0 factory = androidx.compose.ui.node.d_2.b;
            // The box, the content column and the buttons column each follow the same steps. A
            // node is created while inserting and the existing one is reused otherwise, then its
            // measure policy, locals, key hash and modifier are updated.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.e;
            RecomposeUtil.update(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.d;
            RecomposeUtil.update(composer, boxLocals, setLocals);
            Integer boxHash = boxKeyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d_2.f;
            // The key hash is written only while the node is being inserted, so a reused node
            // keeps the value it got at creation.
            if (composer.inserting) {
                composer.apply(boxHash, setKeyHash);
            }
            Function1 checkNode = androidx.compose.ui.node.d_2.g;
            RecomposeUtil.applyNodeCheck(composer, checkNode);
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            RecomposeUtil.update(composer, boxModifier, setModifier);
            // Emits the content column node.
            HorizontalAlignment columnAlignment = Alignments.columnAlignment;
            // Both columns share columnAlignment but take different arrangements.
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.screenArrangement, columnAlignment, composer, 54);
            long columnKey = composer.compoundKeyHash;
            ContentScope columnLocals = composer.currentLocalMap();
            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
            // The content column fills the box inside the box's padding.
            Modifier columnModifier = androidx.compose.ui.b_2.c(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RecomposeUtil.update(composer, columnPolicy, setMeasurePolicy);
            RecomposeUtil.update(composer, columnLocals, setLocals);
            Integer columnHash = columnKeyHash;
            if (composer.inserting) {
                composer.apply(columnHash, setKeyHash);
            }
            RecomposeUtil.applyNodeCheck(composer, checkNode);
            RecomposeUtil.update(composer, columnModifier, setModifier);
            // The title and subtitle are the first child of the content column, placed above the
            // buttons column.
            ComposeComponents.showTitleSubtitle(null, com.bumptech.glide.c_2.G(R.string.auth_login_or_signup, composer), com.bumptech.glide.c_2.G(R.string.auth_advantage_kyivstar, composer), null, null, 0L, composer, 0, 57);
            // Emits the buttons column node.
            ColumnPolicy buttonsPolicy = ColumnLayouts.measurePolicy(Arrangements.buttonsArrangement, columnAlignment, composer, 48);
            long buttonsKey = composer.compoundKeyHash;
            int buttonsKeyHash = (int) (buttonsKey ^ buttonsKey >>> 32);
            ContentScope buttonsLocals = composer.currentLocalMap();
            Modifier buttonsModifier = androidx.compose.ui.b_2.c(composer, modifierRoot);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RecomposeUtil.update(composer, buttonsPolicy, setMeasurePolicy);
            RecomposeUtil.update(composer, buttonsLocals, setLocals);
            Integer buttonsHash = buttonsKeyHash;
            if (composer.inserting) {
                composer.apply(buttonsHash, setKeyHash);
            }
            RecomposeUtil.applyNodeCheck(composer, checkNode);
            RecomposeUtil.update(composer, buttonsModifier, setModifier);
            String mobileNumberText = com.bumptech.glide.c_2.G(R.string.auth_mobile_number, composer);
            float buttonWidth = ButtonSizes.width;
            // Only the mobile button carries the caller's focusRequester, the same one that the
            // launched effect above captures.
            Modifier mobileModifier = FocusModifiers.withRequester(SizeModifiers.width(modifierRoot, buttonWidth), focusRequester);
            Object mobileFocus = composer.rememberedValue();
            // Rebuilt when focusRequester changes, because the lambda captures it along with
            // holder3 and holder2.
            if (focusFlags == 256 || mobileFocus == empty) {
                mobileFocus = new FocusPropertiesAction(focusRequester, focusStateHolder3, focusStateHolder2, 6);
                composer.updateRememberedValue(mobileFocus);
            }
            Modifier mobileFocused = FocusModifiers.withProperties(mobileModifier, (Function1) mobileFocus);
            // 112 covers the onButtonFocused field, where 32 means that callback changed.
            int clickFlags = dirty & 112;
            Object mobileFocusAction = composer.rememberedValue();
            // Built with case 12 around onButtonFocused. The personal-account and QR buttons use
            // cases 10 and 11 around the same callback.
            if (clickFlags == 32 || mobileFocusAction == empty) {
                mobileFocusAction = new SeasonListRowPreviewCreator(12, onButtonFocused);
                composer.updateRememberedValue(mobileFocusAction);
            }
            Function0 onClick3 = (Function0) mobileFocusAction;
            Object mobileExtra = composer.rememberedValue();
            // IndexedAction(21) captures no parameter, so each button keeps the one built on first
            // composition.
            if (mobileExtra == empty) {
                mobileExtra = new IndexedAction(21);
                composer.updateRememberedValue(mobileExtra);
            }
            // The string tag MobileNumberButton is attached to the finished modifier chain.
            Modifier mobileButton = TestTags.tag(NavigationState.withClick(mobileFocused, onClick3, (Function0) mobileExtra), "MobileNumberButton");
            // 14 covers the onAuthTypeSelected field, where 4 means that callback changed.
            int selectFlags = dirty & 14;
            Object mobileClick = composer.rememberedValue();
            // All three buttons share onAuthTypeSelected and differ only in the first argument: 18
            // here, 16 for personal account and 17 for QR.
            if (selectFlags == 4 || mobileClick == empty) {
                mobileClick = new AuthTypeDispatcher(18, onAuthTypeSelected);
                composer.updateRememberedValue(mobileClick);
            }
            // The text button receives the full modifier chain built above and the remembered
            // click lambda.
            ComposeComponents.TextButton(mobileButton, null, false, 0.0F, mobileNumberText, null, null, 0.0F, (Function0) mobileClick, composer, 0, 494);
            String personalAccountText = com.bumptech.glide.c_2.G(R.string.auth_personal_account, composer);
            Modifier personalWidth = SizeModifiers.width(modifierRoot, buttonWidth);
            float buttonSpacing = SpacingToken.buttonSpacing;
            // Unlike the mobile button, the personal-account and QR buttons add buttonSpacing
            // padding and carry the remembered requesters holder3 and holder4 instead of the
            // caller's.
            Modifier personalModifier = FocusModifiers.withRequester(Paddings.paddingWithDefaults(personalWidth, 0.0F, buttonSpacing, 0.0F, 0.0F, 13), focusStateHolder3);
            Object personalFocus = composer.rememberedValue();
            if (focusFlags == 256 || personalFocus == empty) {
                // This lambda receives all four requesters and is rebuilt when focusRequester
                // changes.
                personalFocus = new SwitchLambda(focusRequester, focusStateHolder4, focusStateHolder2, focusStateHolder3, 12);
                composer.updateRememberedValue(personalFocus);
            }
            Modifier personalFocused = FocusModifiers.withProperties(personalModifier, (Function1) personalFocus);
            Object personalFocusAction = composer.rememberedValue();
            if (clickFlags == 32 || personalFocusAction == empty) {
                personalFocusAction = new SeasonListRowPreviewCreator(10, onButtonFocused);
                composer.updateRememberedValue(personalFocusAction);
            }
            Function0 onClick4 = (Function0) personalFocusAction;
            Object personalExtra = composer.rememberedValue();
            if (personalExtra == empty) {
                personalExtra = new IndexedAction(21);
                composer.updateRememberedValue(personalExtra);
            }
            Modifier personalButton = TestTags.tag(NavigationState.withClick(personalFocused, onClick4, (Function0) personalExtra), "PersonalAccountButton");
            Object personalClick = composer.rememberedValue();
            if (selectFlags == 4 || personalClick == empty) {
                personalClick = new AuthTypeDispatcher(16, onAuthTypeSelected);
                composer.updateRememberedValue(personalClick);
            }
            ComposeComponents.TextButton(personalButton, null, false, 0.0F, personalAccountText, null, null, 0.0F, (Function0) personalClick, composer, 0, 494);
            // Each branch opens a replace group with its own key. Toggling state.a between passes
            // therefore swaps that group's contents instead of shifting the slots of everything
            // that follows.
            if (state.a) {
                composer.startReplaceGroup(-1544632030);
                String qrCodeText = com.bumptech.glide.c_2.G(R.string.auth_sign_up_via_qr, composer);
                Modifier qrModifier = FocusModifiers.withRequester(Paddings.paddingWithDefaults(SizeModifiers.width(modifierRoot, buttonWidth), 0.0F, buttonSpacing, 0.0F, 0.0F, 13), focusStateHolder4);
                Object qrFocus = composer.rememberedValue();
                // Built once and never rebuilt, because it captures only holder3, holder4 and
                // holder2, which are read from remembered slots.
                if (qrFocus == empty) {
                    qrFocus = new FocusPropertiesAction(focusStateHolder3, focusStateHolder4, focusStateHolder2, 5);
                    composer.updateRememberedValue(qrFocus);
                }
                Modifier qrFocused = FocusModifiers.withProperties(qrModifier, (Function1) qrFocus);
                Object qrFocusAction = composer.rememberedValue();
                if (clickFlags == 32 || qrFocusAction == empty) {
                    qrFocusAction = new SeasonListRowPreviewCreator(11, onButtonFocused);
                    composer.updateRememberedValue(qrFocusAction);
                }
                Function0 onClick2 = (Function0) qrFocusAction;
                Object qrExtra = composer.rememberedValue();
                if (qrExtra == empty) {
                    qrExtra = new IndexedAction(21);
                    composer.updateRememberedValue(qrExtra);
                }
                Modifier qrButton = TestTags.tag(NavigationState.withClick(qrFocused, onClick2, (Function0) qrExtra), "QRCodeButton");
                Object qrClick = composer.rememberedValue();
                if (selectFlags == 4 || qrClick == empty) {
                    qrClick = new AuthTypeDispatcher(17, onAuthTypeSelected);
                    composer.updateRememberedValue(qrClick);
                }
                ComposeComponents.TextButton(qrButton, null, false, 0.0F, qrCodeText, null, null, 0.0F, (Function0) qrClick, composer, 0, 494);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1543674316);
                composer.endReplaceGroup();
            }
            // Closes the buttons column, so the agreement text below lands in the content column.
            composer.endNode();
            String agreementText = com.bumptech.glide.c_2.G(R.string.auth_agreement, composer);
            TextAppearance baseStyle = (TextAppearance) composer.consume(TextKt.getLocalTextStyle());
            long fontSize = TextSpacing.fontSize;
            long lineHeight = TextSpacing.lineHeight;
            // Starts from the ambient text style and overrides font size, weight, family and line
            // height. Mask 16646105 tells copy which arguments keep their defaults.
            TextAppearance agreementStyle = TextAppearance.copy(baseStyle, 0L, fontSize, FontWeights.weight, FontFamilies.main, 0L, lineHeight, null, null, 16646105);
            // The agreement text is drawn in gray_300 below the buttons column.
            z0.b(agreementText, null, SharedHelpers.getColorValue(R.color.gray_300, composer), 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, agreementStyle, composer, 0, 0, 65018);
            // Closes the content column, so the overlay below is emitted directly into the root
            // box.
            composer.endNode();
            // The overlay comes after the column inside the box. The empty branch keeps the group
            // structure matching in the same way as the QR branch.
            if (showOverlay) {
                composer.startReplaceGroup(-518751462);
                android.support.v4.media.session.b_2.e(null, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-518714944);
                composer.endReplaceGroup();
            }
            // Closes the root box.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when this pass read nothing that can invalidate it.
        // Otherwise the scope stores a lambda with the same arguments and the caller's flags,
        // which reruns only this function.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new LoginScreenRestartLambda(onAuthTypeSelected, onButtonFocused, focusRequester, showOverlay, state, changed);
        }
    }
}
