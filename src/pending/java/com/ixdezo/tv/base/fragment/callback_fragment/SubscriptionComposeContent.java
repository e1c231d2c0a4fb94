package com.ixdezo.tv.base.fragment.callback_fragment;

// Piece: imports used only by the events effect below, which the fragment's own LaunchedEffect runs; waits in src/pending/java.
/*
 import app.ui.compose4.ComposerConstants;
 import app.ui.compose4.RecomposeUtil;
*/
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
