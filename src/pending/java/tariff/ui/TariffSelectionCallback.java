/*
 * Zero-argument callback that sends one of two tariff events to the fragment's view model, chosen
 * by a fixed selector; the view model is taken from the fragment's lazy holder at call time.
 */
package tariff.ui;

import app.version.Unit;
import kotlin.jvm.functions.Function0;

import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffSelectionFragment;
import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffSelectionViewModel;

import tariff.event.PrimaryTariffEvent;
import tariff.event.SecondaryTariffEvent;

public final class TariffSelectionCallback implements Function0 {
    public final int selector;
    public final TariffSelectionFragment fragment;

    public TariffSelectionCallback(TariffSelectionFragment tariffSelectionFragment, int i) {
        this.selector = i;
        this.fragment = tariffSelectionFragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 sends PrimaryTariffEvent; any other value, for example 1 or 5, sends
        // SecondaryTariffEvent.
        switch (selector) {
            case 0:
                ((TariffSelectionViewModel) fragment.viewModelLazy.getValue()).onEvent(PrimaryTariffEvent.INSTANCE);
                break;
            default:
                ((TariffSelectionViewModel) fragment.viewModelLazy.getValue()).onEvent(SecondaryTariffEvent.INSTANCE);
                break;
        }
        // Always returns the Unit singleton; the result carries no data.
        return Unit.INSTANCE;
    }
}
