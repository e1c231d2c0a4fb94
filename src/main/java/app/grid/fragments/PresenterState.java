/*
 * Exposes shared pieces as getters: animation settings, a ViewHolderFactory, the list of
 * ViewTypeWidget items, a GridRowWidgetAdapter and an IntCache, plus release().
 */
package app.grid.fragments;

import java.util.ArrayList;

import app.adapters.GridRowWidgetAdapter;
import app.preview2.ViewTypeWidget;
import app.row.IntCache;
import app.view2.ViewHolderFactory;
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl;

public interface PresenterState {

    AnimationSettingPreferencesImpl getAnimationSettings();

    ViewHolderFactory getAudioOptions();

    ArrayList<ViewTypeWidget> getItems();

    GridRowWidgetAdapter getPlayerState();

    IntCache getSubtitleSettings();

    void release();
}
