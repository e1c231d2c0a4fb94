/*
 * Reports as a Boolean whether animations are turned off. invoke reads the preferences' current
 * setting on every call and answers true only when that setting is an AnimationDisabled instance.
 * Nothing is cached, so a setting changed between calls is seen on the next call.
 */
package app.build.config;

import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

import kotlin.jvm.functions.Function0;

import animationsetting.AnimationDisabled;

public final class AnimationStateCheck implements Function0 {
    public final int kind;
    public final AnimationSettingPreferencesImpl preferences;

    public AnimationStateCheck(AnimationSettingPreferencesImpl animationSettingPreferencesImpl, int i) {
        this.kind = i;
        this.preferences = animationSettingPreferencesImpl;
    }

    @Override
    public final Object invoke() {
        boolean z;
        // Both kind branches run the same test, so the constructor's int changes nothing; a null
        // current setting fails instanceof and yields false.
        switch (this.kind) {
            case 0:
                if (this.preferences.getCurrentSetting() instanceof AnimationDisabled) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
            default:
                if (this.preferences.getCurrentSetting() instanceof AnimationDisabled) {
                    z = true;
                    break;
                } else {
                    z = false;
                    break;
                }
        }
        return Boolean.valueOf(z);
    }
}
