/*
 * Button actions for ServerErrorDialog, chosen by kind. Kind 0 reports a result under the fixed
 * key "result_ok" with an empty Bundle and then dismisses the dialog. Any other value calls C on
 * the dialog. Both return Unit.
 */
package app.payment.ui;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import listener.ResultListener;

import kotlin.Unit;

public final class ResultOkAction implements Function0 {
    public final int kind;
    public final ServerErrorDialog fragment;

    public ResultOkAction(ServerErrorDialog dialog, int i) {
        this.kind = i;
        this.fragment = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ServerErrorDialog state = fragment;
                ResultListener updateParser = state.resultListener;
                // A missing listener only skips the report; the dialog is dismissed either way.
                if (updateParser != null) {
                    updateParser.onResult("result_ok", new Bundle());
                }
                state.dismiss();
                break;
            default:
                fragment.C();
                break;
        }
        return Unit.INSTANCE;
    }
}
