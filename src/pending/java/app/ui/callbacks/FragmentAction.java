/*
 * Callback that sends a back press to the dispatcher of the activity hosting an
 * AssetMoreInfoFragment and returns Unit. Both branches of the switch do the same thing.
 */
package app.ui.callbacks;

import androidx.fragment.app.DialogFragment;

import com.ixdezo.tv.ui.details.assetDetails.more_info.AssetMoreInfoFragment;

import app.version.Unit;

import details.MoreInfoCompanion;

import kotlin.jvm.functions.Function0;

public final class FragmentAction implements Function0 {
    /**
     * Chooses the switch branch in invoke; 0 and every other value lead to the same back press.
     */
    public final int kind;
    public final AssetMoreInfoFragment fragment;

    public FragmentAction(AssetMoreInfoFragment assetMoreInfoFragment, int i) {
        this.kind = i;
        this.fragment = assetMoreInfoFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        DialogFragment host = this.fragment;
        switch (this.kind) {
            case 0:
                MoreInfoCompanion companion = AssetMoreInfoFragment.Companion;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must only run while the fragment is attached.
                host.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return unit;
            default:
                MoreInfoCompanion otherCompanion = AssetMoreInfoFragment.Companion;
                host.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return unit;
        }
    }
}
