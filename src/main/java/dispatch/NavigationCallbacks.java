/*
 * Declares the navigation and dialog operations a screen hands to its host: moving to navigation
 * actions, starting activities or launching for a result, showing dialogs and bottom sheets with
 * result callbacks, registering for events and ending the flow. Implementations decide how each is
 * carried out.
 */
package dispatch;

import android.content.Intent;

import app.dialog.BaseLifecycleLoggingFragment;
import com.google.android.gms.internal.measurement.x4_2;
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog;
import com.selletix.presentation.tv.core.xml.transferred.navigation.NavigationActionType;
import com.selletix.presentation.tv.core.xml.transferred.ui.result.ActivityResultContractsType;
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi;
import com.ixdezo.tv.ui.auth.login.dialog.retry.AuthRetryErrorRightSideDialog;

import events.ToastEvent;
import dialogresult.DialogResultListener;
import androidx.fragment.app.Fragment;

public interface NavigationCallbacks {
    void navigateTo(NavigationActionType action);
    /**
     * Has an empty default body, so implementers may leave tier upsell out, and calls to it then
     * do nothing.
     */
    default void showTierUpsell(String origin, TierUpsellCriteriaUi criteria, String analyticsTag) {}
    void showRetryDialog(AuthRetryErrorRightSideDialog dialog);
    void startActivity(Intent intent);
    void launchForResult(ToastEvent event, ActivityResultContractsType type);
    void showDialog(AbstractAnalyticsFullScreenDialog dialog, String tag, DialogResultListener callback);
    void showBottomSheet(Fragment sheet, String tag, x4_2 callback);
    void finishFlow();
    void registerCallback(ToastEvent event);
    void openCategory(BaseLifecycleLoggingFragment source, String tag);
}
