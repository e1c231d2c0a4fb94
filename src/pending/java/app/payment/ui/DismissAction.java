/*
 * Button actions for GeneralErrorDialog, chosen by kind. Kind 0 reports a result under the dialog
 * arguments' requestKey with an empty Bundle and then dismisses the dialog. Any other value calls
 * C on the dialog. Both return Unit.
 */
package app.payment.ui;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import listener.ResultListener;

import kotlin.Unit;

public final class DismissAction implements Function0 {
    public final int kind;
    public final GeneralErrorDialog fragment;

    public DismissAction(GeneralErrorDialog generalErrorDialog, int i) {
        this.kind = i;
        this.fragment = generalErrorDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                GeneralErrorDialog general = fragment;
                ResultListener resultListener = general.resultListener;
                // With no listener set, nothing is reported, but the dialog is still dismissed.
                if (resultListener != null) {
                    resultListener.onResult(general.arguments.requestKey, new Bundle());
                }
                general.dismiss();
                break;
            default:
                fragment.C();
                break;
        }
        return Unit.INSTANCE;
    }
}
