/*
 * Routes a click to the InfoDialog it holds according to the action id fixed at construction. Ids
 * 0 and 3 run onPrimaryButtonClick, while 1, 2 and any other id call dismissInternal(false, false,
 * false).
 */
package app.dialog.injection;

import android.view.View;

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.InfoDialog;

public final class InfoDialogClickListener implements View.OnClickListener {

    public final int actionId;

    public final InfoDialog dialog;

    public InfoDialogClickListener(InfoDialog infoDialog, int i) {
        this.actionId = i;
        this.dialog = infoDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.dialog.onPrimaryButtonClick();
                return;
            case 1:
                this.dialog.dismissInternal(false, false, false);
                return;
            case 2:
                this.dialog.dismissInternal(false, false, false);
                return;
            case 3:
                this.dialog.onPrimaryButtonClick();
                return;
            default:
                this.dialog.dismissInternal(false, false, false);
                return;
        }
    }
}
