/*
 * Composable content that draws the playback error view for one player error. It wires the view's
 * three actions to the fragment: network settings, hiding the error, and a delayed retry. Each
 * action is a function reference kept in the composer's remembered slots. It is rebuilt only on
 * the first composition or when the fragment instance changes. When Compose reports nothing
 * changed and skipping is allowed, the body is skipped entirely.
 */
package com.selletix.presentation.tv.playback.ui.base.player;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.reflect.KProperty;

import app.version.Unit;

import tv.oneplusone.player.core.error.PlayerError;

import widgets.DrawableBitmapConverter;

public final class PlaybackErrorContent implements Function2 {
    public final PlayerError playerError;
    public final AbstractPlaybackFragment fragment;

    public PlaybackErrorContent(PlayerError playerError, AbstractPlaybackFragment abstractPlaybackFragment) {
        this.playerError = playerError;
        this.fragment = abstractPlaybackFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        KProperty[] delegatedProperties = AbstractPlaybackFragment.$$delegatedProperties;
        // The low two bits of changedFlags encode parameter change state. For example, with flags
        // 2, (2 & 3) == 2 gives false, so the body may be skipped. With flags 0, 0 != 2 gives
        // true, so the body runs. Bit 1 tells shouldExecute whether skipping is allowed at all.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            PlayerError playerError = this.playerError;
            // Each function reference is remembered until the fragment changes.
            boolean invalid = composer.changed(this.fragment);
            // Remembered slots are read by position, so the three remember blocks must keep this
            // order on every composition or they would receive each other's values.
            Object value = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The empty sentinel marks a slot never written, which is the case on the first
            // composition.
            if (invalid || value == empty) {
                AbstractPlaybackFragment$showErrorView$1$1$1 reference = new AbstractPlaybackFragment$showErrorView$1$1$1(0, this.fragment, AbstractPlaybackFragment.class, "navigateToNetworkSettings", "navigateToNetworkSettings()V", 0);
                composer.updateRememberedValue(reference);
                value = reference;
            }
            Function0 action = (Function0) value;
            boolean invalid2 = composer.changed(this.fragment);
            Object value2 = composer.rememberedValue();
            if (invalid2 || value2 == empty) {
                AbstractPlaybackFragment$showErrorView$1$2$1 reference2 = new AbstractPlaybackFragment$showErrorView$1$2$1(0, this.fragment, AbstractPlaybackFragment.class, "hideErrorView", "hideErrorView()V", 0);
                composer.updateRememberedValue(reference2);
                value2 = reference2;
            }
            Function0 action2 = (Function0) value2;
            boolean invalid3 = composer.changed(this.fragment);
            Object value3 = composer.rememberedValue();
            if (invalid3 || value3 == empty) {
                AbstractPlaybackFragment$showErrorView$1$3$1 reference3 = new AbstractPlaybackFragment$showErrorView$1$3$1(0, this.fragment, AbstractPlaybackFragment.class, "retryPlaybackWithDelay", "retryPlaybackWithDelay()V", 0);
                composer.updateRememberedValue(reference3);
                value3 = reference3;
            }
            Function0 action3 = (Function0) value3;
            // The trailing 0 passes no changed flags, so ErrorView compares its own inputs.
            DrawableBitmapConverter.ErrorView(playerError, action, action2, action3, composer, 0);
            return Unit.INSTANCE;
        }
        // Skipping keeps the output of the previous composition for this group unchanged.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
