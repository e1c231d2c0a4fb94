package anonymouslogin;

import app.di.AppComponent;
import app.dialog.AnalyticsFullScreenHiltDialog;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;

/**
 * The guest's sign-in prompt's Hilt base (the live player and HomeContentNavigation open the
 * dialog): the full-screen dialogs' Hilt base fills the chain's fields; this adds the dialog's
 * home router from AppComponent. Only AnonymousLoginDialog may extend this, because injectFields
 * casts to it.
 */
public abstract class AnonymousLoginHiltDialog extends AnalyticsFullScreenHiltDialog {

    @Override
    protected void injectFields(AppComponent appComponent) {
        super.injectFields(appComponent);
        AnonymousLoginDialog dialog = (AnonymousLoginDialog) this;
        dialog.homeRouter = (HomeRouterContract) appComponent.homeRouterContractProvider.get();
    }
}
