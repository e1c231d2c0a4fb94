/*
 * Builds, once at class load, an int table sized to the SettingsItem count that marks slot 11 with
 * case 1.
 */
package app.settings2;

import com.ixdezo.tv.ui.main.fragments.items.SettingsItem;

public abstract class SettingsItemSwitchMap {
    public static final int[] $SwitchMap$com$ixdezo$tv$ui$main$fragments$items$SettingsItem;

    static {
        // Unset slots stay 0, and a missing Subscription field leaves the table all zeros.
        int[] ordinals = new int[SettingsItem.values().length];
        try {
            // slot 11 holds the case for SettingsItem.Subscription
            SettingsItem item = SettingsItem.Subscription;
            ordinals[11] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$tv$ui$main$fragments$items$SettingsItem = ordinals;
    }
}
