package app.player.settings;

import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview;

import app.lambdas.QualityLockProvider;

import java.util.List;

import resources.ResourceProvider;

/**
 * Builds preview models for player settings rows.
 */
public final class SettingsPreviewFactory {
    public final QualityLockProvider valueFormatter;
    public final ResourceProvider resourceProvider;

    public SettingsPreviewFactory(ResourceProvider resourceProvider, QualityLockProvider valueFormatter) {
        this.resourceProvider = resourceProvider;
        this.valueFormatter = valueFormatter;
    }

    public static SettingsPreview.TypePreview createTypePreview(String itemId, String title, List values, boolean lockable, boolean selected) {
        // An empty list is treated the same as null, so no preview is created.
        if(values.isEmpty()) {
            values = null;
        }
        // The row's selected and lockable flags are passed through; values only decide whether a
        // preview exists.
        return values == null ? null : new SettingsPreview.TypePreview(itemId, title, R.drawable.ic_player_settings_value, selected, lockable);
    }

    public static SettingsPreview.ValuePreview createValuePreview(SettingsPreviewFactory factory, String itemId, String title, boolean selected) {
        // Reading the class throws on a null factory before anything is built.
        factory.getClass();
        // Value previews are never lockable and carry no extra payload.
        return new SettingsPreview.ValuePreview(itemId, title, R.drawable.ic_player_settings_type, false, selected, false, null);
    }
}
