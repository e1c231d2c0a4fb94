package app.epg.ui;

import app.di.AppComponent;
import app.dialog.AnalyticsFullScreenHiltDialog;

/**
 * The programme guide dialog's Hilt base (the live player opens the dialog): the full-screen
 * dialogs' Hilt base fills the chain's fields; this adds the dialog's app flow tracer from
 * AppComponent. Only EpgDialog may extend this, because injectFields casts to it.
 */
public abstract class EpgHiltDialog extends AnalyticsFullScreenHiltDialog {

    @Override
    protected void injectFields(AppComponent appComponent) {
        super.injectFields(appComponent);
        EpgDialog dialog = (EpgDialog) this;
        dialog.appFlowTracerHolder = appComponent.createDispatcher();
    }
}
