package com.ixdezo.tv.ui.main.browser.menu.side_menu;

import app.di.AppComponent;
import app.dialog.AnalyticsFullScreenHiltDialog;
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract;

/**
 * The side menu dialog's Hilt base (HomeContentNavigation opens the dialog): the full-screen
 * dialogs' Hilt base fills the chain's fields and gives the view-model factory for its
 * SideMenuViewModel; this adds the dialog's home router from AppComponent.
 * Only SideMenuDialog may extend this, because injectFields casts to it.
 */
public abstract class SideMenuHiltDialog extends AnalyticsFullScreenHiltDialog {

    @Override
    protected void injectFields(AppComponent appComponent) {
        super.injectFields(appComponent);
        SideMenuDialog dialog = (SideMenuDialog) this;
        dialog.homeRouterContract = (HomeRouterContract) appComponent.homeRouterContractProvider.get();
    }
}
