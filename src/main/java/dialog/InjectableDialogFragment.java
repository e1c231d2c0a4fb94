package dialog;

import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * A full-screen analytics dialog that holds the fragment component, as a Hilt parent class does
 * (the subscription info dialog's): the dialog's Hilt base (ui.base.HiltBaseFragment) wraps the
 * context and fills the dialog's fields in {@link #injectMembers}, reading the component through
 * {@link #generatedComponent}.
 */
public abstract class InjectableDialogFragment extends AbstractAnalyticsFullScreenDialog
        implements GeneratedComponentManager<Object> {

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /** Fills the dialog's injected fields once it is attached; its Hilt base implements it. */
    public abstract void injectMembers();

    @Override
    public final Object generatedComponent() {
        // Double-checked, so concurrent callers share one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
