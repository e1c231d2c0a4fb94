package com.ixdezo.tv.base.fragment.callback_fragment;

import androidx.compose.ui.platform.ComposeView;

import app.tv.lambdas.MultiCaseLambda;

import app.compose.ComposeUtils;

// Piece: imports used only by the events effect below, which the fragment's own LaunchedEffect runs; waits in src/pending/java.
/*
 import app.ui.compose4.ComposerConstants;
 import app.ui.compose4.RecomposeUtil;
*/
import androidx.compose.runtime.Composer;

import functions.Action2;

import scaffold.ScreenScaffold;

import kotlin.Unit;

/**
 * Compose content for the subscription callback screen: renders the scaffold and starts one effect
 * tied to the fragment and its view.
 */
public final class SubscriptionComposeContent implements Action2 {
    public final SubscriptionCallbackFragment fragment;

    public final ComposeView view;

    public SubscriptionComposeContent(SubscriptionCallbackFragment subscriptionCallbackFragment, ComposeView composeView) {
        this.fragment = subscriptionCallbackFragment;
        this.view = composeView;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changedFlags = (Integer) changedObject;
        // Bit 0 of the changed flags forces execution; otherwise the body runs unless the low two
        // bits equal 2, which marks the inputs as unchanged and lets the group be skipped.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            ScreenScaffold.render(ComposeUtils.rememberComposableLambda(-1858949353, new MultiCaseLambda(this.fragment, 6), composer), composer, 6);
// Piece: the events effect, the decompiled body of the fragment's own LaunchedEffect (SubscriptionCallbackFragment runs it itself), reached by no other line; waits in src/pending/java.
/*
            // Both checks must run on every pass so the composer records the current fragment and
            // view, even when the first already reports a change.
            boolean chanded0 = composer.changedInstance(this.fragment);
            boolean chanded1 = composer.changedInstance(this.view);
            Object effect = composer.rememberedValue();
            // The effect block is rebuilt when the fragment or view instance changes, or on first
            // composition when nothing is remembered yet.
            if (chanded0 || chanded1 || effect == ComposerConstants.EMPTY) {
                effect = new SubscriptionCallbackFragment$onCreateView$1$1$2$1(this.fragment, this.view, null);
                composer.updateRememberedValue(effect);
            }
            // Keyed on the constant unit value, so the effect launches once per entry into
            // composition, not on every rebuilt block.
            RecomposeUtil.launchEffect(composer, Unit.INSTANCE, (Action2) effect);
*/
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
