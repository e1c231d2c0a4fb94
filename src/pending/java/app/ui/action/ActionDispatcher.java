/*
 * Implements a two-argument function that takes a Composer and a changed-flags value, picks one
 * composable by the stored index, and calls it with the stored Modifier, the Composer and freshly
 * computed flags. It then returns Unit.INSTANCE. Index and Modifier are fixed at construction, so
 * one instance always renders the same composable.
 */
package app.ui.action;

import android.support.v4.media.session.b_2;

import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import app.ui.compose5.ComposeComponents;
import app.version.Unit;

import com.bumptech.glide.e_2;
import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitPaymentComposables;
import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffScreenKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Dispatches to one of six composables by index; any index outside 0 to 4 renders UserAvatar.
 */
public final class ActionDispatcher implements Function2 {
    /**
     * Selects the branch in invoke; 5 and any value not matched by cases 0 to 4 take the default
     * branch.
     */
    public final int index;
    /**
     * Passed unchanged as the first argument to whichever composable invoke chooses.
     */
    public final Modifier target;

    /**
     * The flag argument is not stored.
     */
    public ActionDispatcher(Modifier target, int flag, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.index;
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        // The incoming changed value is overwritten in every branch.
        int it = ((Number) changedArg).intValue();
        // Example: index 3 calls TariffIcon with updateChangedFlags(7), while index 9 falls to the
        // default branch and calls UserAvatar with updateChangedFlags(1).
        switch (mode) {
            case 0:
                it = RecomposeUtil.updateChangedFlags(1);
                e_2.b(target, composer, it);
                break;
            case 1:
                it = RecomposeUtil.updateChangedFlags(1);
                b_2.e(target, composer, it);
                break;
            case 2:
                it = RecomposeUtil.updateChangedFlags(1);
                SubmitPaymentComposables.ReceiptSpacer(target, composer, it);
                break;
            case 3:
                // TariffIcon gets 7 instead of 1 for the recomposition flags.
                it = RecomposeUtil.updateChangedFlags(7);
                TariffScreenKt.TariffIcon(target, composer, it);
                break;
            case 4:
                it = RecomposeUtil.updateChangedFlags(1);
                ComposeComponents.showPhoneStartText(target, composer, it);
                break;
            default:
            case 5:
                it = RecomposeUtil.updateChangedFlags(1);
                ComposeComponents.UserAvatar(target, composer, it);
                break;
        }
        return Unit.INSTANCE;
    }
}
