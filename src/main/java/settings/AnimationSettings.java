/*
 * Holds one shared SettingChooser with two items, animation disabled followed by animation
 * enabled, titled and described by the settings_animation_title and settings_animation_desc string
 * resources.
 */
package settings;

import animationsetting.AnimationDisabled;
import animationsetting.AnimationEnabled;

import app.settings.chooser.SettingChooseItem;
import app.settings.chooser.SettingChooser;

import kotlin.collections.CollectionsKt;

import com.kyivstar.tv.nonmarket.R;

public abstract class AnimationSettings {
    public static final SettingChooser animationSettings = new SettingChooser(
            CollectionsKt.listOf(new SettingChooseItem[]{
                    new SettingChooseItem(AnimationDisabled.INSTANCE),
                    new SettingChooseItem(AnimationEnabled.INSTANCE)
            }),
            R.string.settings_animation_title,
            R.string.settings_animation_desc
    );
}
