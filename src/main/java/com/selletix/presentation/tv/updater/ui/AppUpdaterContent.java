/*
 * Supplies the composable body of an updater fragment as a Function2 that Compose calls with a
 * Composer and a change mask. On each executed pass it collects the view model's UI state and
 * wires an action handler and an event dispatcher, both cached in the composition. It then renders
 * the state with the dispatcher. When the mask reports no change and the composer allows skipping,
 * the whole group is skipped instead.
 */
package com.selletix.presentation.tv.updater.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.bumptech.glide.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.version.Unit;

import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ComposerEmpty;
import app.ui.compose4.RecomposeUtil;
import androidx.compose.runtime.Composer;

import app.updater.screen.UpdaterState;

public final class AppUpdaterContent implements Function2 {
    public final AppUpdaterFragment fragment;

    public AppUpdaterContent(AppUpdaterFragment appUpdaterFragment) {
        this.fragment = appUpdaterFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        // The body runs unless the low two bits of $changed equal 2 and the composer permits
        // skipping. Bit 0 is forwarded to the composer with that decision.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            AppUpdaterFragment appUpdaterFragment = this.fragment;
            UpdaterState state = (UpdaterState) androidx.lifecycle.compose.a_2.b(appUpdaterFragment.getViewModel().getUiState(), $composer).getValue();
            final Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            AppUpdaterViewModel viewModel = appUpdaterFragment.getViewModel();
            // The handler is rebuilt only when the fragment or context instance changes. Otherwise
            // the remembered handler is reused across recompositions, so ObserveUpdaterActions
            // receives a stable callback.
            boolean invalid$iv = $composer.changed((Object) appUpdaterFragment) | $composer.changed(context);
            Object it$iv = $composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (invalid$iv || it$iv == empty) {
                it$iv = new AppUpdaterActionHandler(appUpdaterFragment, context);
                $composer.updateRememberedValue(it$iv);
            }
            AppUpdaterActionsKt.ObserveUpdaterActions(viewModel, (kotlin.jvm.functions.Function1) it$iv, $composer, 0);
            AppUpdaterViewModel viewModel2 = appUpdaterFragment.getViewModel();
            boolean invalid$iv2 = $composer.changed((Object) viewModel2);
            Object it$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || it$iv2 == empty) {
                // UI events are forwarded to dispatch on the view model captured here. The lambda
                // is re-created only when that view model instance changes.
                Function1 appUpdaterFragment$onCreateView$1$2$1 = event -> viewModel2.dispatch((app.updater.screen.UpdaterEvent) event);
                $composer.updateRememberedValue(appUpdaterFragment$onCreateView$1$2$1);
                it$iv2 = appUpdaterFragment$onCreateView$1$2$1;
            }
            f_2.renderSubscriptionState(state, (Function1) it$iv2, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
