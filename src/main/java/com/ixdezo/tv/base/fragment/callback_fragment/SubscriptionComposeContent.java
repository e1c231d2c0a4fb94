/*
 * Supplies the composable content of a subscription fragment's ComposeView. On each composer call
 * it either renders the screen scaffold around a remembered fragment lambda or skips to the end of
 * the group.
 */
package com.ixdezo.tv.base.fragment.callback_fragment;

import androidx.compose.ui.platform.ComposeView;

import app.tv.lambdas.MultiCaseLambda;

import app.compose.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import scaffold.ScreenScaffold;

import kotlin.Unit;

public final class SubscriptionComposeContent implements Function2 {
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
        // The first argument is false only when the low two bits of the flags equal 2. Flags 2
        // give false, while flags 0 or 1 give true.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            // Key -1858949353 identifies this remembered lambda slot from one pass to the next.
            ScreenScaffold.render(ComposeUtils.rememberComposableLambda(-1858949353, new MultiCaseLambda(this.fragment, 6), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
