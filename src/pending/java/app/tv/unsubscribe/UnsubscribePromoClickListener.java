/*
 * Click handler for an UnsubscribePromoCompletedDialog. It finds the host screen through
 * ListLinker.findHost, posts a result under the key unsubscribe_promo_completed that carries an
 * int under "further action", and dismisses the host. When no host is found, the click does
 * nothing.
 */
package app.tv.unsubscribe;

import android.os.Bundle;
import android.view.View;

import dialog.BaseDialogFragment;

import drm.error.ListLinker;

import app.tv.ui.AnalyticsScreen;
import app.tv.ui.UnsubscribeHostFragment;

public final class UnsubscribePromoClickListener implements View.OnClickListener {
    public final int action;
    public final UnsubscribePromoCompletedDialog host;

    public UnsubscribePromoClickListener(UnsubscribePromoCompletedDialog unsubscribePromoCompletedDialog, int i) {
        this.action = i;
        this.host = unsubscribePromoCompletedDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Action 0 sends further action 2, and every other action value sends 1; for example,
        // action 1 and action 7 both send 1.
        switch (this.action) {
            case 0:
                UnsubscribePromoCompletedDialog unsubscribePromoCompletedDialog = this.host;
                AnalyticsScreen screenHost = ListLinker.findHost(unsubscribePromoCompletedDialog);
                if (screenHost != null) {
                    // The host that was found must be an UnsubscribeHostFragment, or the cast
                    // throws.
                    BaseDialogFragment baseDialogFragment = (UnsubscribeHostFragment) screenHost;
                    Bundle bundle = new Bundle();
                    bundle.putInt("further action", 2);
                    // The result is set before dismissSafely runs, so it is already in place when
                    // the host closes.
                    baseDialogFragment.setResult("unsubscribe_promo_completed", bundle, false);
                    baseDialogFragment.dismissSafely();
                    return;
                }
                return;
            default:
                UnsubscribePromoCompletedDialog unsubscribePromoCompletedDialog2 = this.host;
                AnalyticsScreen screenHost2 = ListLinker.findHost(unsubscribePromoCompletedDialog2);
                if (screenHost2 != null) {
                    BaseDialogFragment baseDialogFragment2 = (UnsubscribeHostFragment) screenHost2;
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("further action", 1);
                    baseDialogFragment2.setResult("unsubscribe_promo_completed", bundle2, false);
                    baseDialogFragment2.dismissSafely();
                    return;
                }
                return;
        }
    }
}
